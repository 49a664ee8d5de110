#!/usr/bin/env python3
"""The Android part of the Maven build, in place of the Android Gradle plugin.

usage: android.py BASEDIR TARGET DICTIONARY_URL [FLAVOR]

- unpacks the classes of every AAR in TARGET/aars into TARGET/classes;
- compiles src/main/res with the libraries' res (rewritten where Debian's aapt1 rejects them) into
  TARGET/resources.ap_, and writes the app's R, each library's R (from its R.txt, with the final ids)
  and the app's BuildConfig into TARGET/generated-sources/android;
- writes com/android/tools/test_config.properties, through which Robolectric finds the manifest,
  the resources and the assets.
"""
import glob, os, re, shutil, subprocess, sys, xml.etree.ElementTree as ET, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ANDROID_NS = '{http://schemas.android.com/apk/res/android}'

base, target, dictionary_url = sys.argv[1:4]
flavor = sys.argv[4] if len(sys.argv) > 4 else ''
classes = os.path.join(target, 'classes')
gen = os.path.join(target, 'generated-sources', 'android')
work = os.path.join(target, 'android')
shutil.rmtree(work, ignore_errors=True)
shutil.rmtree(gen, ignore_errors=True)
for d in (classes, gen, work):
    os.makedirs(d, exist_ok=True)

manifest = os.path.join(base, 'src/main/AndroidManifest.xml')
package = ET.parse(manifest).getroot().get('package')


def unpack_jar(data):
    with zipfile.ZipFile(__import__('io').BytesIO(data)) as jar:
        for name in jar.namelist():
            if name.endswith('/') or name.startswith('META-INF/') and not name.endswith('.kotlin_module'):
                continue
            out = os.path.join(classes, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(jar.read(name))


def values_symbols(res):
    """R.txt lines for a library that ships none (play core): the names its values declare."""
    lines = []
    for path in glob.glob(os.path.join(res, 'values*/*.xml')):
        for e in ET.parse(path).getroot():
            kind = e.get('type') if e.tag == 'item' else e.tag
            if kind and e.get('name'):
                lines.append('int %s %s 0x0' % (kind, e.get('name').replace('.', '_')))
    return lines


# 1. AARs: classes onto the class path, res rewritten for aapt1, R.txt and package kept.
libraries = {}  # package: R.txt lines
res_dirs = []
for aar in sorted(glob.glob(os.path.join(target, 'aars', '*.aar'))):
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        for jar in [n for n in names if n == 'classes.jar' or re.match(r'libs/.*\.jar$', n)]:
            unpack_jar(z.read(jar))
        lib_package = ET.fromstring(z.read('AndroidManifest.xml')).get('package')
        res_files = [n for n in names if n.startswith('res/') and not n.endswith('/')]
        res = os.path.join(work, 'res', name)
        for n in res_files:
            folder = n.split('/')[1]
            m = re.search(r'-v(\d+)$', folder)
            if m and int(m.group(1)) >= 30:
                continue
            out = os.path.join(res, n[4:])
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(z.read(n))
        if res_files:
            res_dirs.append(res)
        if 'R.txt' in names:
            symbols = z.read('R.txt').decode().splitlines()
        else:
            symbols = values_symbols(res)
        if symbols and lib_package != package:
            libraries.setdefault(lib_package, []).extend(symbols)

# Rewrites of the libraries' res that aapt1 needs.
macros = {}
for res in res_dirs:
    for path in glob.glob(os.path.join(res, 'values*/*.xml')):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding='utf-8').read()):
            macros[m.group(1)] = m.group(2).strip()


def rewrite_values(text):
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<id name=("[^"]+")\s*/>', r'<item type="id" name=\1/>', text)
    text = re.sub(r'<id name=("[^"]+")>\s*</id>', r'<item type="id" name=\1/>', text)
    text = re.sub(r'<dimen name=("[^"]+")>([-\d.]+%)</dimen>',
                  r'<item type="dimen" format="fraction" name=\1>\2</item>', text)

    def styleable(m):
        seen, out = set(), []
        for attr in re.findall(r'<attr\b[^>]*?(?:/>|>.*?</attr>)', m.group(2), re.S):
            attr_name = re.search(r'name="([^"]+)"', attr).group(1)
            if attr_name == 'android:lStar':
                attr_name, attr = 'android_lStar', '<attr name="android_lStar" format="float"/>'
            if attr_name in seen:
                continue
            seen.add(attr_name)
            if attr_name.startswith('android:'):
                attr = re.sub(r'\s+format="[^"]*"', '', attr)
            out.append(attr)
        return m.group(1) + '\n'.join(out) + m.group(3)
    return re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', styleable, text, flags=re.S)


for res in res_dirs:
    for path in glob.glob(os.path.join(res, '*/*.xml')):
        text = open(path, encoding='utf-8').read()
        folder = os.path.basename(os.path.dirname(path))
        if folder.startswith('values'):
            text = rewrite_values(text)
        else:
            text = text.replace('@id/', '@+id/')
            text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
        with open(path, 'w', encoding='utf-8') as f:
            f.write(text)

# 2. aapt: the resources package and the app's R.
app_res = os.path.join(base, 'src/main/res')
assets = os.path.join(base, 'src/main/assets')
# aapt1 knows no navigation resource type: the graphs go in as xml resources (NavInflater reads any
# XML resource), and R names them under navigation too (step 2b).
graphs = []
if os.path.isdir(os.path.join(app_res, 'navigation')):
    copy = os.path.join(work, 'app-res')
    shutil.copytree(app_res, copy)
    os.makedirs(os.path.join(copy, 'xml'), exist_ok=True)
    for name in sorted(os.listdir(os.path.join(copy, 'navigation'))):
        os.rename(os.path.join(copy, 'navigation', name), os.path.join(copy, 'xml', name))
        graphs.append(os.path.splitext(name)[0])
    os.rmdir(os.path.join(copy, 'navigation'))
    for path in glob.glob(os.path.join(copy, '*/*.xml')):
        text = open(path, encoding='utf-8').read()
        if '@navigation/' in text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(text.replace('@navigation/', '@xml/'))
    app_res = copy
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', manifest, '-I', FRAMEWORK, '-J', gen, '--output-text-symbols', work,
       '-F', os.path.join(target, 'resources.ap_')]
for res in ([app_res] if os.path.isdir(app_res) else []) + res_dirs:
    cmd += ['-S', res]
if os.path.isdir(assets):
    cmd += ['-A', assets]
subprocess.run(cmd, check=True)

# 2b. R.navigation: the graphs under their xml ids.
if graphs:
    r_txt = os.path.join(work, 'R.txt')
    values = dict(re.findall(r'^int xml (\w+) (\S+)$', open(r_txt).read(), re.M))
    with open(r_txt, 'a') as f:
        f.writelines('int navigation %s %s\n' % (g, values[g]) for g in graphs)
    r_java = os.path.join(gen, *package.split('.'), 'R.java')
    text = open(r_java).read().rstrip()
    assert text.endswith('}')
    body = ''.join('        public static final int %s=%s;\n' % (g, values[g]) for g in graphs)
    with open(r_java, 'w') as f:
        f.write(text[:-1] + '    public static final class navigation {\n' + body + '    }\n}\n')

# 3. Each library's R, with the ids that the app's R.txt gives its symbols.
ids = {}
for line in open(os.path.join(work, 'R.txt')):
    kind, rtype, name, value = line.rstrip('\n').split(' ', 3)
    ids[(rtype, name)] = (kind, value)
for lib_package, symbols in libraries.items():
    types = {}
    for line in symbols:
        parts = line.split(' ', 3)
        if len(parts) < 3:
            continue
        key = (parts[1], parts[2])
        if key in ids:
            types.setdefault(parts[1], {})[parts[2]] = ids[key]
    body = []
    for rtype in sorted(types):
        body.append('  public static final class %s {' % rtype)
        for name, (kind, value) in sorted(types[rtype].items()):
            body.append('    public static %s %s = %s;' % (kind, name, value))
        body.append('  }')
    out = os.path.join(gen, *lib_package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, 'w') as f:
        f.write('package %s;\n\npublic final class R {\n%s\n}\n' % (lib_package, '\n'.join(body)))

# 4. BuildConfig of the app's package.
out = os.path.join(gen, *package.split('.'), 'BuildConfig.java')
with open(out, 'w') as f:
    f.write('package %s;\n\npublic final class BuildConfig {\n'
            '  public static final String FLAVOR = "%s";\n'
            '  public static final String flavorType = "%s";\n'
            '  public static final String DICTIONARY_URL = "%s";\n}\n'
            % (package, flavor, flavor, dictionary_url))

# 5. Robolectric's view of the app.
config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write('android_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_resource_apk=%s\n'
            'android_custom_package=%s\n'
            % (manifest, assets, os.path.join(target, 'resources.ap_'), package))
