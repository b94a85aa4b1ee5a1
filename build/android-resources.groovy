// Android build step for a Maven-only build (run by gmavenplus-plugin in generate-sources).
// Bound by gmavenplus: project, session, log.
//
// 1. every resolved dependency of type "aar" is unpacked to target/android/aar/<groupId>/<artifactId>/
//    and the Maven artifact is re-pointed at its classes.jar (so javac, kotlinc, kapt and surefire
//    put the library's classes on their class paths; Maven itself never unpacks AARs);
// 2. each AAR's res/ is copied with a few fixes so that Debian's aapt2 (Android 10, API 29
//    framework) accepts it, then compiled with `aapt2 compile`;
// 3. `aapt2 link` links src/main/res over all library resources into target/android/resources.ap_
//    and writes R.txt (every symbol with its final id);
// 4. R.java sources go to target/generated-sources/android-r (added as a compile source root):
//    the app's R (non-transitive by default, like AGP 8) and one R per library package holding the
//    symbols of that library's own R.txt with the final ids (what AGP does for library R classes);
// 5. Robolectric's com/android/tools/test_config.properties is written (binary resources mode).
// Properties (pom <properties> or -D): android.aapt2, android.frameworkApk, android.frameworkApi,
// android.manifest, android.res, android.assets, android.nonTransitiveR, android.extraRPackages.
import org.apache.maven.artifact.handler.DefaultArtifactHandler

import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

def prop = { String k, String d -> session.userProperties.getProperty(k) ?: project.properties.getProperty(k, d) }
File buildDir = new File(project.build.directory)
File work = new File(buildDir, 'android')
File aarRoot = new File(work, 'aar')
File compiledRoot = new File(work, 'compiled')
String aapt2 = prop('android.aapt2', 'aapt2')
File frameworkApk = new File(prop('android.frameworkApk', '/usr/share/android-framework-res/framework-res.apk'))
int frameworkApi = prop('android.frameworkApi', '29') as int
File manifest = new File(project.basedir, prop('android.manifest', 'src/main/AndroidManifest.xml'))
File appRes = new File(project.basedir, prop('android.res', 'src/main/res'))
File appAssets = new File(project.basedir, prop('android.assets', 'src/main/assets'))
File genR = new File(buildDir, 'generated-sources/android-r')
File apk = new File(work, 'resources.ap_')
File symbols = new File(work, 'R.txt')
File testCfg = new File(buildDir, 'generated-test-resources/android/com/android/tools/test_config.properties')
[aarRoot, compiledRoot, genR, testCfg.parentFile].each { it.mkdirs() }

// --- 0: stubs/ (stand-ins for libraries the registry does not serve) is a second source root ---
File stubs = new File(project.basedir, 'stubs')
if (stubs.isDirectory()) project.addCompileSourceRoot(stubs.path)

def run = { List cmd ->
    List<String> c = cmd.collect { it.toString() }
    log.debug('run: ' + c.join(' '))
    Process p = new ProcessBuilder(c).redirectErrorStream(true).start()
    String out = p.inputStream.getText('UTF-8')
    int rc = p.waitFor()
    if (rc != 0) throw new RuntimeException("command failed (exit ${rc}): ${c.join(' ')}\n${out}")
    return out
}

def unzip = { File zip, File dest ->
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { ZipEntry e ->
            File f = new File(dest, e.name)
            if (!f.canonicalPath.startsWith(dest.canonicalPath)) return
            if (e.directory) { f.mkdirs(); return }
            f.parentFile.mkdirs()
            zf.getInputStream(e).withCloseable { Files.copy(it, f.toPath(), StandardCopyOption.REPLACE_EXISTING) }
        }
    }
}

// classes.jar + libs/*.jar of an AAR as one jar (only a few AARs ship libs/, e.g. emoji2)
def mergeJars = { List<File> jars, File out ->
    Set<String> seen = new HashSet<>()
    new ZipOutputStream(new FileOutputStream(out)).withCloseable { zos ->
        jars.each { File j ->
            new ZipFile(j).withCloseable { zf ->
                zf.entries().each { ZipEntry e ->
                    if (e.directory || e.name == 'META-INF/MANIFEST.MF' || !seen.add(e.name)) return
                    zos.putNextEntry(new ZipEntry(e.name))
                    zf.getInputStream(e).withCloseable { zos << it }
                    zos.closeEntry()
                }
            }
        }
    }
}

// --- framework attributes known to the -I apk (to spot android:xxx attrs newer than it) ---
File fwAttrsFile = new File(work, 'framework-attrs.txt')
if (!fwAttrsFile.exists() || fwAttrsFile.lastModified() < frameworkApk.lastModified()) {
    def names = (run([aapt2, 'dump', 'resources', frameworkApk]) =~ /(?m)^\s*resource 0x[0-9a-f]+ attr\/(\w+)/).collect { it[1] }
    fwAttrsFile.text = names.join('\n')
}
Set<String> fwAttrs = fwAttrsFile.readLines() as Set

// --- resource fixes for an aapt2 / framework from Android 10 ---
def fixResources = { File src, File dst ->
    dst.deleteDir()
    // <macro> (aapt2 of Android 12+): collect, then inline every @macro/name reference
    Map<String, String> macros = [:]
    src.eachFileRecurse { File f ->
        if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) {
            (f.getText('UTF-8') =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { macros[it[1]] = it[2].trim() }
        }
    }
    src.eachDir { File dir ->
        // qualifiers of API levels the API-29 framework does not know (values-v31, color-v31, ...)
        def m = dir.name =~ /-v(\d+)$/
        if (m.find() && (m.group(1) as int) > frameworkApi) return
        File outDir = new File(dst, dir.name)
        outDir.mkdirs()
        dir.eachFile { File f ->
            File o = new File(outDir, f.name)
            if (!f.name.endsWith('.xml')) { Files.copy(f.toPath(), o.toPath()); return }
            String t = f.getText('UTF-8')
            String t2 = t.replaceAll(/\s*<macro name="[^"]+">[^<]*<\/macro>/, '')
            if (!macros.isEmpty()) t2 = t2.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros[n] ?: all }
            // <attr name="android:lStar"/> in a declare-styleable: the attr is missing from API 29.
            // An app attr "android_lStar" keeps the R field Styleable_android_lStar that library
            // code reads (TypedArray.hasValue is then simply false).
            t2 = t2.replaceAll(/<attr name="android:(\w+)"\s*\/>/) { all, n ->
                fwAttrs.contains(n) ? all : "<attr name=\"android_${n}\" format=\"float|integer|boolean|color|dimension|string|reference\"/>"
            }
            o.setText(t2, 'UTF-8')
        }
    }
}

// --- 1+2: unpack AARs, re-point artifacts, compile their resources ---
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.extension = 'jar'
jarHandler.language = 'java'
jarHandler.addedToClasspath = true

List libs = []   // [pkg, rTxt, compiledZip]
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    File dir = new File(aarRoot, "${a.groupId}/${a.artifactId}")
    File stamp = new File(dir, '.stamp')
    String stampText = "${a.version} ${a.file.length()} ${a.file.lastModified()}"
    File zipOut = new File(compiledRoot, "${a.groupId}_${a.artifactId}.zip")
    if (!stamp.exists() || stamp.text != stampText) {
        log.info("unpacking ${a.groupId}:${a.artifactId}:${a.version}")
        dir.deleteDir(); dir.mkdirs(); zipOut.delete()
        unzip(a.file, dir)
        File classes = new File(dir, 'classes.jar')
        List<File> jars = [classes].findAll { it.exists() } + (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: [])
        mergeJars(jars, new File(dir, 'classpath.jar'))
        File res = new File(dir, 'res')
        if (res.isDirectory() && res.list().length > 0) {
            File fixed = new File(dir, 'res-aapt2')
            fixResources(res, fixed)
            run([aapt2, 'compile', '--dir', fixed, '-o', zipOut])
        }
        stamp.text = stampText
    }
    a.file = new File(dir, 'classpath.jar')
    a.artifactHandler = jarHandler
    String pkg = (new File(dir, 'AndroidManifest.xml').getText('UTF-8') =~ /package="([^"]+)"/)[0][1]
    libs << [pkg, new File(dir, 'R.txt'), zipOut]
}

// --- 3: compile app resources and link everything ---
String appPkg = (manifest.getText('UTF-8') =~ /package="([^"]+)"/)[0][1]
File appZip = new File(compiledRoot, 'app.zip')
appZip.delete()
if (appRes.isDirectory()) run([aapt2, 'compile', '--dir', appRes, '-o', appZip])
genR.deleteDir(); genR.mkdirs()
List link = [aapt2, 'link', '-o', apk, '-I', frameworkApk, '--manifest', manifest,
             '--output-text-symbols', symbols, '--auto-add-overlay']
// overlay order: last one wins -> libraries in reverse dependency order, the app last
libs.reverse().each { if (it[2].exists()) link += ['-R', it[2]] }
if (appZip.exists()) link += ['-R', appZip]
if (appAssets.isDirectory()) link += ['-A', appAssets]
log.info('aapt2 link (' + libs.count { it[2].exists() } + ' library resource sets)')
log.debug(link.join(' '))
run(link)

// --- 4: R classes (app + libraries) from the final R.txt ---
Map<String, String> finalIds = [:]   // "type name" -> value
symbols.eachLine { String l ->
    def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (m.matches()) finalIds["${m.group(2)} ${m.group(3)}".toString()] = m.group(1) + '|' + m.group(4)
}
// app R: with android.nonTransitiveR=true (AGP 8 default) only resources declared in src/main/res;
// with false, every symbol of every library (transitive R, AGP < 8 default; ~7000 fields here).
boolean nonTransitive = prop('android.nonTransitiveR', 'true').toBoolean()
Set<String> own = new HashSet<>()
Set<String> ownStyleables = new HashSet<>()
if (nonTransitive) {
    if (appRes.isDirectory()) appRes.eachDir { File dir ->
        String type = dir.name.split('-')[0]
        dir.eachFile { File f ->
            if (type == 'values' && f.name.endsWith('.xml')) {
                def doc = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f)
                def nodes = doc.documentElement.childNodes   // a NodeList: not iterable in Groovy without groovy-xml
                (0..<nodes.length).collect { nodes.item(it) }.findAll { it instanceof org.w3c.dom.Element }.each { node ->
                    String tag = node.tagName; String n = node.getAttribute('name').replace('.', '_')
                    switch (tag) {
                        case 'declare-styleable':
                            ownStyleables << n; own << "styleable ${n}".toString()
                            def attrs = node.getElementsByTagName('attr')
                            (0..<attrs.length).each { String an = attrs.item(it).getAttribute('name'); if (!an.contains(':')) own << "attr ${an}".toString() }
                            break
                        case 'item': own << "${node.getAttribute('type')} ${n}".toString(); break
                        case ['string-array', 'integer-array', 'array']: own << "array ${n}".toString(); break
                        case ['eat-comment', 'skip', 'public', 'public-group', 'overlayable']: break
                        default: own << "${tag} ${n}".toString()
                    }
                }
            } else if (type != 'values') {
                own << "${type} ${f.name.replaceFirst(/\..*$/, '')}".toString()
            }
            if (f.name.endsWith('.xml')) (f.getText('UTF-8') =~ /@\+id\/(\w+)/).each { own << "id ${it[1]}".toString() }
        }
    }
}
File appR = new File(genR, appPkg.replace('.', '/') + '/R.java')
appR.parentFile.mkdirs()
List<String> kept = symbols.readLines().findAll { String l ->
    def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (!m.matches()) return false
    String t = m.group(2), n = m.group(3)
    !nonTransitive || own.contains("${t} ${n}".toString()) || (t == 'styleable' && ownStyleables.any { n.startsWith(it + '_') })
}
Map<String, List<String>> appByType = new TreeMap<>()
kept.each { String l ->
    def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    m.matches()
    appByType.computeIfAbsent(m.group(2)) { [] } << "public static final ${m.group(1)} ${m.group(3)} = ${m.group(4)};".toString()
}
appR.withWriter('UTF-8') { w ->
    w << "/* R of the app (${nonTransitive ? 'non-transitive: resources of src/main/res only' : 'transitive: all resources'}) */\npackage ${appPkg};\n\npublic final class R {\n"
    appByType.each { t, decls -> w << "  public static final class ${t} {\n"; decls.each { w << '    ' << it << '\n' }; w << '  }\n' }
    w << '}\n'
}
// the app's R once more under each package of android.extraRPackages (the code's namespace
// com.veldato.coco reads its R there too; same symbols, same values)
prop('android.extraRPackages', 'com.veldato.coco').split(/[,\s]+/).findAll { it }.each { String p ->
    File extraR = new File(genR, p.replace('.', '/') + '/R.java')
    extraR.parentFile.mkdirs()
    extraR.setText(appR.getText('UTF-8').replaceFirst(/(?m)^package [\w.]+;/, "package ${p};"), 'UTF-8')
}


Set<String> donePkgs = [appPkg] as Set
int missing = 0
libs.each { lib ->
    String pkg = lib[0]; File rTxt = lib[1]
    if (!rTxt.exists() || rTxt.length() == 0 || !donePkgs.add(pkg)) return
    Map<String, List<String>> byType = new TreeMap<>()
    rTxt.eachLine { String l ->
        def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
        if (!m.matches()) return
        String v = finalIds["${m.group(2)} ${m.group(3)}".toString()]
        if (v == null) {
            // symbol of a resource that was dropped (-v31+ dirs) or that a newer version of another
            // library removed: keep the field so the library's bytecode links; its value is never valid
            log.debug("${pkg}: ${m.group(2)}/${m.group(3)} not in linked resources, placeholder 0")
            missing++
            v = m.group(1) == 'int[]' ? 'int[]|{ }' : 'int|0'
        }
        String[] tv = v.split('\\|', 2)
        String decl = tv[0] == 'int[]' ? "public static final int[] ${m.group(3)} = ${tv[1]};" : "public static final int ${m.group(3)} = ${tv[1]};"
        byType.computeIfAbsent(m.group(2)) { [] } << decl
    }
    File out = new File(genR, pkg.replace('.', '/') + '/R.java')
    out.parentFile.mkdirs()
    out.withWriter('UTF-8') { w ->
        w << "/* generated from ${rTxt.parentFile.name}/R.txt and the app's final resource ids */\npackage ${pkg};\n\npublic final class R {\n"
        byType.each { t, decls ->
            w << "  public static final class ${t} {\n"
            decls.each { w << '    ' << it << '\n' }
            w << '  }\n'
        }
        w << '}\n'
    }
}
project.addCompileSourceRoot(genR.path)

// --- 5: Robolectric: binary resources from the linked .ap_ ---
def props = new Properties()
props['android_merged_manifest'] = manifest.absolutePath
props['android_resource_apk'] = apk.absolutePath
props['android_custom_package'] = appPkg
testCfg.withWriter('UTF-8') { props.store(it, 'written by build/android-resources.groovy') }
log.info("android resources: ${apk}; R classes for ${donePkgs.size()} packages (${missing} library symbols without a linked resource got placeholder 0; see -X)")
