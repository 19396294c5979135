#!/usr/bin/env python3
"""Prepares what Maven can't: the Android libraries and the resources.

1. Resolves build/deps.txt (main) and build/test-deps.txt (tests) with coursier, forcing the
   versions in build/force.txt, since the AAR POMs mix exact ranges that plain Maven can't meet.
2. Puts each library's classes (an AAR's classes.jar and libs/*.jar, or the jar itself) into the
   local Maven repository under the group `local.deps`, with two aggregate POMs,
   local.deps:main:1 and local.deps:test:1, that pom.xml depends on.
3. Runs Debian's aapt over src/main/res and every AAR's res/, writing one R.java per package into
   target/generated-sources/aapt and the resource APK that Robolectric loads
   (target/generated-test-resources/com/android/tools/test_config.properties points at it).
"""
import glob, json, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
REPO = os.path.expanduser(os.environ.get('MAVEN_REPO_LOCAL', '~/.m2/repository'))
LOCAL = os.path.join(REPO, 'local', 'deps')
# The packages whose R class the app's own files name, beside the manifest's.
APP_PACKAGES = ['com.lanvora.headlines.v2', 'com.lanvora.headlines.v2.core.ui', 'com.lanvora.headlines.v2.data', 'com.lanvora.headlines.v2.features.landing', 'com.lanvora.headlines.v2.features.lockscreen', 'com.lanvora.headlines.v2.features.lockscreen.modular', 'com.lanvora.headlines.v2.features.minusone', 'com.lanvora.headlines.v2.features.plusonescreen', 'com.lanvora.headlines.v2.features.settings', 'com.torsano']


def lines(name):
    with open(os.path.join(ROOT, 'build', name)) as f:
        return [l.strip() for l in f if l.strip() and not l.startswith('#')]


def coursier(*args):
    lib = os.path.join(TARGET, 'coursier')
    if not os.path.isdir(lib):
        subprocess.run(['mvn', '-q', '-B', '-f', os.path.join(ROOT, 'build', 'coursier-pom.xml'),
                        'dependency:copy-dependencies', '-DoutputDirectory=' + lib], check=True)
    forces = sum((['-V', f] for f in lines('force.txt')), [])
    return subprocess.run(['java', '-cp', lib + '/*', 'coursier.cli.Coursier', *args, *forces],
                          check=True, capture_output=True, text=True).stdout


def pom(group, artifact, version, deps, packaging='jar'):
    body = ''.join(f'<dependency><groupId>local.deps</groupId><artifactId>{a}</artifactId>'
                   f'<version>{v}</version></dependency>' for a, v in deps)
    return (f'<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
            f'<groupId>{group}</groupId><artifactId>{artifact}</artifactId><version>{version}</version>'
            f'<packaging>{packaging}</packaging><dependencies>{body}</dependencies></project>')


def install(artifact, version, jar_bytes_list):
    folder = os.path.join(LOCAL, artifact, version)
    os.makedirs(folder, exist_ok=True)
    out = os.path.join(folder, f'{artifact}-{version}.jar')
    if len(jar_bytes_list) == 1:
        with open(out, 'wb') as f:
            f.write(jar_bytes_list[0])
    else:  # an AAR with libs/*.jar: one jar holding all of them
        seen = set()
        with zipfile.ZipFile(out, 'w') as z:
            for data in jar_bytes_list:
                import io
                with zipfile.ZipFile(io.BytesIO(data)) as src:
                    for info in src.infolist():
                        if info.filename not in seen:
                            seen.add(info.filename)
                            z.writestr(info, src.read(info.filename))
    with open(os.path.join(folder, f'{artifact}-{version}.pom'), 'w') as f:
        f.write(pom('local.deps', artifact, version, []))


# AARs whose resources Debian's aapt can't compile (material's macros and API 31 colours,
# constraintlayout's android: attributes with formats): their classes are on the class path, their
# resources (and R) are not, so only their resource-free classes (e.g. Snackbar's static calls) can run.
# Material's resources are given to aapt all the same, in the part this aapt reads (material_res).
NO_RES = {'com.google.android.material.material', 'androidx.constraintlayout.constraintlayout'}
MATERIAL = 'com.google.android.material.material'


def material_res():
    """Material's resources as Debian's aapt reads them, in target/material-res: its macros and its
    percentage dimens written out where they are used, @id references made @+id, and its API 31+
    folders (system colours this framework-res lacks) and its ConstraintLayout layouts (the time
    picker's) left out. Returns the folder, or None when Material's AAR isn't in coursier's cache."""
    versions = os.listdir(os.path.join(LOCAL, MATERIAL)) if os.path.isdir(os.path.join(LOCAL, MATERIAL)) else []
    cache = os.environ.get('COURSIER_CACHE', os.path.expanduser('~/.cache/coursier/v1'))
    aars = [a for v in versions for a in glob.glob(os.path.join(
        cache, 'https', '**', 'com', 'google', 'android', 'material', 'material', v, f'material-{v}.aar'),
        recursive=True)]
    if not aars:
        return None
    out = os.path.join(TARGET, 'material-res')
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(aars[0]) as z:
        names = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')
                 and not re.match(r'res/[^/]*-v3[1-9]/', n)]
        values = z.read('res/values/values.xml').decode()
        inline = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', values))
        inline.update(('dimen/' + k, v) for k, v in re.findall(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', values))
        for n in names:
            data = z.read(n)
            if n.endswith('.xml'):
                text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>|\s*<dimen name="[^"]+">[0-9.]+%</dimen>',
                              '', data.decode())
                for _ in range(3):  # a macro may name another
                    text = re.sub(r'@((?:macro/)|dimen/)([\w.]+)', lambda m: inline.get(
                        m.group(2) if m.group(1) == 'macro/' else 'dimen/' + m.group(2), m.group(0)), text)
                if n.startswith('res/layout'):
                    if 'app:layout_constraint' in text:
                        continue
                    text = text.replace('"@id/', '"@+id/')
                if n.startswith('res/values'):
                    text = sanitize_values(text, set())
                data = text.encode()
            target = os.path.join(out, n[4:])
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with open(target, 'wb') as f:
                f.write(data)
    return out


def sanitize_values(text, enum_attrs):
    def once(m):  # an enum attr that an earlier library defined too (media3-ui and exoplayer-ui)
        if m.group(1) in enum_attrs:
            return ''
        enum_attrs.add(m.group(1))
        return m.group(0)
    text = re.sub(r'^    <attr\b[^>]*?\bname="([^"]+)"[^>/]*>\n(?:.*\n)*?\s*</attr>\n', once, text, flags=re.M)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'.*android:lStar.*\n', '', text)
    return text


def link_sources():
    """Links every source file that README's "Out of the build" list leaves in into target/sources."""
    readme = open(os.path.join(ROOT, 'README.md')).read()
    section = readme.split('## Out of the build', 1)[-1]
    out = set(re.findall(r'^- `([^`]+)`', section, re.M))
    dest = os.path.join(TARGET, 'sources')
    shutil.rmtree(dest, ignore_errors=True)
    for base in ('src/main/java', 'stubs'):
        for folder, _, files in os.walk(os.path.join(ROOT, base)):
            for name in files:
                path = os.path.join(folder, name)
                rel = os.path.relpath(path, os.path.join(ROOT, base))
                if name.endswith(('.kt', '.java')) and rel not in out:
                    os.makedirs(os.path.join(dest, os.path.dirname(rel)), exist_ok=True)
                    os.symlink(path, os.path.join(dest, rel))


def main():
    link_sources()
    stamp = os.path.join(LOCAL, 'deps.stamp')
    inputs = ''.join(open(os.path.join(ROOT, 'build', n)).read()
                     for n in ('deps.txt', 'test-deps.txt', 'force.txt'))
    if not os.path.exists(os.path.join(LOCAL, 'main')) or not os.path.exists(stamp) \
            or open(stamp).read() != inputs:
        fetch()
        with open(stamp, 'w') as f:
            f.write(inputs)
    else:
        aapt(*json.load(open(os.path.join(LOCAL, 'aar-res.json'))))


def fetch():
    main_roots, test_roots = lines('deps.txt'), lines('test-deps.txt')
    main_modules = {l.rsplit(':', 2)[0] for l in coursier('resolve', '-q', *main_roots).split()}
    report = os.path.join(TARGET, 'coursier-fetch.json')
    coursier('fetch', '-q', '-A', 'jar,aar,bundle', '-j', report, *main_roots, *test_roots)
    with open(report) as f:
        fetched = json.load(f)['dependencies']
    res_dir = os.path.join(LOCAL, 'aar-res')
    shutil.rmtree(res_dir, ignore_errors=True)
    packages, res_dirs, main_deps, test_deps, enum_attrs = [], [], [], [], set()
    for dep in fetched:
        path = dep.get('file')
        if not path:
            continue
        group, name, version = dep['coord'].split(':')[:3]
        artifact = f'{group}.{name}'
        jars = []
        if path.endswith('.aar'):
            with zipfile.ZipFile(path) as z:
                names = z.namelist()
                if 'classes.jar' in names:
                    jars.append(z.read('classes.jar'))
                jars += [z.read(n) for n in names if n.startswith('libs/') and n.endswith('.jar')]
                manifest = z.read('AndroidManifest.xml').decode()
                package = re.search(r'package="([^"]+)"', manifest).group(1)
                res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
                if res and artifact not in NO_RES:
                    packages.append(package)
                    out = os.path.join(res_dir, artifact)
                    res_dirs.append(out)
                    for n in res:
                        target = os.path.join(out, n[4:])
                        os.makedirs(os.path.dirname(target), exist_ok=True)
                        data = z.read(n)
                        if n.startswith('res/values') and n.endswith('.xml'):
                            data = sanitize_values(data.decode(), enum_attrs).encode()
                        with open(target, 'wb') as f:
                            f.write(data)
        else:
            with open(path, 'rb') as f:
                jars.append(f.read())
        if not jars:
            continue
        install(artifact, version, jars)
        (main_deps if f'{group}:{name}' in main_modules else test_deps).append((artifact, version))
    for artifact, deps in (('main', main_deps), ('test', test_deps)):
        folder = os.path.join(LOCAL, artifact, '1')
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, f'{artifact}-1.pom'), 'w') as f:
            f.write(pom('local.deps', artifact, '1', deps, 'pom'))
    json.dump([packages, res_dirs], open(os.path.join(LOCAL, 'aar-res.json'), 'w'))
    aapt(packages, res_dirs)


def aapt(packages, res_dirs):
    gen = os.path.join(TARGET, 'generated-sources', 'aapt')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(TARGET, 'resources.ap_')
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    args = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id',
            '-M', manifest, '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    material = material_res()
    for d in dict.fromkeys(res_dirs + ([material] if material else [])):
        args += ['-S', d]
    packages = packages + (['com.google.android.material'] if material else [])
    args += ['-I', '/usr/share/android-framework-res/framework-res.apk', '-J', gen, '-F', apk,
             '--extra-packages', ':'.join(sorted(set(packages + APP_PACKAGES)))]
    subprocess.run(args, check=True)
    navigation_graphs(gen)
    lstar_index(gen)
    props = os.path.join(TARGET, 'generated-test-resources', 'com', 'android', 'tools')
    os.makedirs(props, exist_ok=True)
    package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    with open(os.path.join(props, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={apk}\nandroid_merged_manifest={manifest}\n'
                f'android_custom_package={package}\n')


def navigation_graphs(gen):
    """Debian's aapt knows no res/navigation: navigation graphs stay in res/xml, and each R gets
    the R.navigation class that names them (with their xml ids, which NavInflater reads alike)."""
    xml = os.path.join(ROOT, 'src', 'main', 'res', 'xml')
    graphs = [f[:-4] for f in sorted(os.listdir(xml)) if f.endswith('.xml')
              and '<navigation' in open(os.path.join(xml, f)).read()] if os.path.isdir(xml) else []
    if not graphs:
        return
    navigation = '    public static final class navigation {\n' + ''.join(
        f'        public static int {g} = xml.{g};\n' for g in graphs) + '    }\n'
    for root, _, files in os.walk(gen):
        if 'R.java' in files:
            path = os.path.join(root, 'R.java')
            source = open(path).read().rstrip()
            with open(path, 'w') as f:
                f.write(source[:-1] + navigation + '}\n')


def lstar_index(gen):
    """This framework-res predates android:lStar (API 31), so sanitize_values drops it from
    ColorStateListItem; androidx.core's ColorStateListInflaterCompat still reads
    ColorStateListItem_android_lStar for every colour state list it inflates (Material's views
    inflate several): each R names it as the index of the app's own lStar, which it reads next."""
    for root, _, files in os.walk(gen):
        if 'R.java' in files:
            path = os.path.join(root, 'R.java')
            source = open(path).read()
            index = re.search(r'public static int ColorStateListItem_lStar = (\d+);', source)
            if index and 'ColorStateListItem_android_lStar' not in source:
                with open(path, 'w') as f:
                    f.write(source.replace('public static final class styleable {',
                                           'public static final class styleable {\n        public static int '
                                           f'ColorStateListItem_android_lStar = {index.group(1)};', 1))


if __name__ == '__main__':
    sys.exit(main())
