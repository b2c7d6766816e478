// The Android build tools' part of the build, for Maven (run by gmavenplus in `initialize`):
// each aar is unpacked and its classes put on the classpath, the kotlinx.android.synthetic compiler
// plugin is relocated for the plain Kotlin compiler, and Debian's aapt makes R and resources.ap_.
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir
def target = new File(project.build.directory)
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true

def resArgs = []
def packages = []
project.artifacts.findAll { it.type == 'aar' }.each { aar ->
    def dir = new File(target, "aar/${aar.groupId}_${aar.artifactId}")
    if (!dir.exists()) {
        ant.unzip(src: aar.file, dest: dir)
    }
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { jar ->
        def lib = new DefaultArtifact(aar.groupId, "${aar.artifactId}-${jar.name - '.jar'}", aar.version,
                aar.scope, 'jar', null, jarHandler)
        lib.file = jar
        project.artifacts.add(lib)
    }
    aar.file = new File(dir, 'classes.jar')
    aar.artifactHandler = jarHandler
    def res = new File(dir, 'res')
    if (res.list()) {
        resArgs += ['-S', res.path]
        packages << (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
    }
}

def kotlinVersion = project.properties['kotlin.version']
def extensions = new File(session.localRepository.basedir,
        "org/jetbrains/kotlin/kotlin-android-extensions/$kotlinVersion/kotlin-android-extensions-${kotlinVersion}.jar")
def relocated = new File(target, 'kotlin-android-extensions.jar')
if (!relocated.exists()) {
    def rules = new File(target, 'jarjar-rules.txt')
    rules.text = 'rule org.jetbrains.kotlin.com.intellij.** com.intellij.@1\n'
    new org.pantsbuild.jarjar.Main().process(rules, extensions, relocated)
}

def r = new File(target, 'generated-sources/r')
r.mkdirs()
def assets = new File(base, 'src/main/assets')
def aapt = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', "$base/src/main/AndroidManifest.xml",
            '-I', project.properties['framework.res'], '-J', r.path, '-F', "$target/resources.ap_",
            '-S', "$base/src/main/res"] + resArgs + (assets.exists() ? ['-A', assets.path] : []) +
        ['--extra-packages', packages.join(':')]
def process = aapt.execute()
process.waitForProcessOutput(System.out, System.err)
if (process.exitValue() != 0) {
    throw new IllegalStateException("aapt failed: ${aapt.join(' ')}")
}
project.addCompileSourceRoot(r.path)
project.addCompileSourceRoot("$base/stubs")
