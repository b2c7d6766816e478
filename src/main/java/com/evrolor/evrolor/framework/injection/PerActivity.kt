/*
 * Dagger scope keeping one instance per annotated component.
 */
package com.evrolor.evrolor.framework.injection

import javax.inject.Scope

@Scope
@Retention
annotation class PerActivity
