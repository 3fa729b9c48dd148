// Android build steps that Maven has no plugin for here (run by GMavenPlus at generate-sources):
// AAR classes on the class paths, aapt v1 over the app's and the libraries' resources (R classes
// and the resource APK Robolectric reads), and the source tree without the excluded files.
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import groovy.xml.XmlSlurper

def target = new File(project.build.directory)
def base = project.basedir
def props = project.properties
def aapt = { List args ->
    def p = (['aapt'] + args).execute()
    def out = new StringBuffer(), err = new StringBuffer()
    p.waitForProcessOutput(out, err)
    def msgs = (out.toString() + err.toString()).readLines().findAll { !it.contains('entry count inconsistent') && it.trim() }
    if (p.exitValue() != 0) throw new RuntimeException("aapt failed:\n" + msgs.join("\n"))
}

// 1. AARs: unpack, put classes.jar (and libs/*.jar) on the class paths, keep res/ and R.txt.
def handler = new DefaultArtifactHandler('aar')
handler.addedToClasspath = true
handler.language = 'java'
def libs = []
def extra = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(target, "aars/${a.groupId}-${a.artifactId}-${a.version}")
    if (!new File(dir, 'AndroidManifest.xml').exists()) ant.unzip(src: a.file, dest: dir)
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) ant.jar(destfile: classes) { fileset(dir: dir, includes: 'none') }
    a.file = classes
    a.artifactHandler = handler
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { jar ->
        def x = new DefaultArtifact(a.groupId, a.artifactId + '-' + jar.name - '.jar', a.version, a.scope, 'jar', null, handler)
        x.file = jar
        extra << x
    }
    def pkg = new XmlSlurper().parse(new File(dir, 'AndroidManifest.xml')).@package.text()
    if (a.scope != 'test') libs << [pkg: pkg, res: new File(dir, 'res'), rtxt: new File(dir, 'R.txt')]
}
if (extra) project.setResolvedArtifacts(new LinkedHashSet(project.artifacts + extra))

// 2. Library resources, copied with the fixes aapt v1 needs.
def fixedRoot = new File(target, 'aar-res')
ant.delete(dir: fixedRoot, quiet: true)
def resDirs = [new File(base, 'src/main/res')]
libs.findAll { it.res.isDirectory() }.eachWithIndex { lib, i ->
    def out = new File(fixedRoot, "$i-${lib.pkg}")
    lib.res.eachDir { d ->
        def v = (d.name =~ /-v(\d+)/)
        if (v.find() && (v.group(1) as int) >= 30) return
        d.eachFile { f ->
            def dest = new File(out, "${d.name}/${f.name}")
            dest.parentFile.mkdirs()
            if (f.name.endsWith('.xml')) {
                def t = f.getText('UTF-8')
                t = t.replaceAll(/<id\s+name=/, '<item type="id" name=').replaceAll(/<\/id>/, '</item>')
                t = t.replaceAll(/(<attr\s+name="android:[^"]*")\s+format="[^"]*"/, '$1').replaceAll(/<attr\s+format="[^"]*"\s+(name="android:)/, '<attr $1')
                t = t.replaceAll(/<dimen\s+name="([^"]*)">\s*([0-9.]+%)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
                dest.setText(t, 'UTF-8')
            } else {
                dest.bytes = f.bytes
            }
        }
    }
    if (out.isDirectory()) resDirs << out
}
// Every id declared up front: aapt v1 rejects forward @id references.
def ids = new TreeSet()
resDirs.each { r -> if (r.isDirectory()) r.eachFileRecurse { f -> if (f.name.endsWith('.xml')) (f.getText('UTF-8') =~ /@\+?id\/([A-Za-z0-9_.]+)/).each { ids << it[1] } } }
def idsDir = new File(fixedRoot, 'ids/values')
idsDir.mkdirs()
new File(idsDir, 'ids.xml').setText('<resources>\n' + ids.collect { "  <item type=\"id\" name=\"$it\"/>" }.join('\n') + '\n</resources>\n', 'UTF-8')

// 3. android:lStar (API 31) is missing from Debian's API 29 framework: a stub package declares it.
def lstar = new File(target, 'lstar')
new File(lstar, 'res/values').mkdirs()
new File(lstar, 'AndroidManifest.xml').text = '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n'
new File(lstar, 'res/values/public.xml').text = '<resources>\n  <attr name="lStar" format="float"/>\n  <public type="attr" name="lStar" id="0x01010647"/>\n</resources>\n'
aapt(['package', '-f', '-x', '-M', "$lstar/AndroidManifest.xml", '-S', "$lstar/res", '-I', props['framework.res'], '-F', "$lstar/lstar.apk"])

// 4. aapt: the app's R, R.txt and the resource APK.
def gen = new File(target, 'generated-sources/r')
ant.delete(dir: gen, quiet: true)
gen.mkdirs()
def args = ['package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', "$base/src/main/AndroidManifest.xml",
            '-I', props['framework.res'], '-I', "$lstar/lstar.apk", '-J', "$gen", '-F', "$target/resources.ap_",
            '--output-text-symbols', "$target", '-S', "${resDirs[0]}", '-S', "${idsDir.parentFile}"]
resDirs.drop(1).each { args += ['-S', "$it"] }
aapt(args)

// 5. Each library's R, with only its own symbols and the values aapt gave them.
def values = [:]
new File(target, 'R.txt').eachLine { l ->
    def m = (l =~ /^(int\[\]|int) (\w+) (\w+) (.*)$/)
    if (m.find()) values["${m.group(2)}/${m.group(3)}"] = [m.group(1), m.group(4)]
}
def appPkg = new XmlSlurper().parse(new File(base, 'src/main/AndroidManifest.xml')).@package.text()
def byPkg = [:].withDefault { new TreeMap().withDefault { new TreeSet() } }
libs.findAll { it.rtxt.isFile() && it.pkg != appPkg }.each { lib ->
    lib.rtxt.eachLine { l ->
        def m = (l =~ /^(int\[\]|int) (\w+) (\w+) /)
        if (m.find() && values["${m.group(2)}/${m.group(3)}"]) byPkg[lib.pkg][m.group(2)] << m.group(3)
    }
}
byPkg.each { pkg, types ->
    def src = new StringBuilder("package $pkg;\n\npublic final class R {\n")
    types.each { type, names ->
        src << "  public static final class $type {\n"
        names.each { n ->
            def (kind, v) = values["$type/$n"]
            src << (kind == 'int[]' ? "    public static int[] $n = new int[] $v;\n" : "    public static int $n = $v;\n")
        }
        src << "  }\n"
    }
    src << "}\n"
    def f = new File(gen, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.text = src.toString()
}

// 6. Robolectric reads the resource APK through this test resource.
def cfg = new File(target, 'test-classes/com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
new File(target, 'assets').mkdirs()
cfg.text = "android_resource_apk=$target/resources.ap_\nandroid_merged_manifest=$base/src/main/AndroidManifest.xml\n" +
        "android_merged_assets=$target/assets\nandroid_custom_package=$appPkg\n"

// 7. The sources to compile: src/main/java and stubs/java, less the files the pom leaves out.
def mainSrc = new File(target, 'main-src')
ant.delete(dir: mainSrc, quiet: true)
def excludes = props['build.excludes']
ant.copy(todir: mainSrc) {
    fileset(dir: "$base/src/main/java", excludes: excludes)
    fileset(dir: "$base/stubs/java")
}
