#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): puts the AAR classes on the class path and
compiles the app's resources together with the libraries' resources with Debian's aapt (v1).

  target/aar/*.aar      -> classes.jar and libs/*.jar unzipped into target/classes
                        -> res/ copied and rewritten for aapt v1 into target/aar-res/<name>
  aapt package          -> R.java for the app and every library package in target/generated-sources/r,
                           the resource table in target/resources.ap_
  test_config.properties for Robolectric's binary resources in target/test-classes
"""
import os, re, shutil, subprocess, sys, zipfile

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(base, 'target')
aar_dir = os.path.join(target, 'aar')
classes = os.path.join(target, 'classes')
res_out = os.path.join(target, 'aar-res')
gen = os.path.join(target, 'generated-sources', 'r')
framework = '/usr/share/android-framework-res/framework-res.apk'
manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
app_res = os.path.join(base, 'src', 'main', 'res')
assets = os.path.join(base, 'src', 'main', 'assets')
ANDROID_NS = 'http://schemas.android.com/apk/res/android'


def unzip_classes(z):
    os.makedirs(classes, exist_ok=True)
    for name in z.namelist():
        if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
            with zipfile.ZipFile(z.open(name)) as jar:
                for entry in jar.namelist():
                    if entry.endswith('/') or entry.startswith('META-INF/') and entry.endswith(('.SF', '.RSA', '.DSA')):
                        continue
                    dest = os.path.join(classes, entry)
                    # keep what the compiler already wrote (the app's own classes win)
                    if os.path.exists(dest) and not entry.endswith('.class'):
                        continue
                    if os.path.exists(dest):
                        continue
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    with open(dest, 'wb') as f:
                        f.write(jar.read(entry))


def qualifier_too_new(folder):
    m = re.search(r'-v(\d+)(?:-|$)', folder)
    return bool(m) and int(m.group(1)) >= 30


def rewrite_values(text, macros):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro\s+name="[^"]+"\s*>.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>',
                  r'<item format="fraction" name="\1" type="dimen">\2</item>', text)

    def styleable(m):
        return re.sub(r'<attr\b[^>]*\bname="android:[^"]+"[^>]*>',
                      lambda a: re.sub(r'\s+format="[^"]*"', '', a.group(0)), m.group(0))
    text = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar"/>')
    return text


def apply_macros(text, macros):
    for k, v in macros.items():
        text = text.replace('@macro/' + k, v)
    return text


def copy_res(name, z):
    entries = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
    if not entries:
        return None
    macros = {}
    for n in entries:
        if n.startswith('res/values') and n.endswith('.xml'):
            for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', z.read(n).decode('utf-8'), re.S):
                macros[m.group(1)] = m.group(2).strip()
    out = os.path.join(res_out, name)
    for n in entries:
        folder = n.split('/')[1]
        if qualifier_too_new(folder):
            continue
        data = z.read(n)
        if n.endswith('.xml'):
            text = data.decode('utf-8')
            if folder.startswith('values'):
                text = rewrite_values(text, macros)
            else:
                text = text.replace('"@id/', '"@+id/')
            text = apply_macros(text, macros)
            data = text.encode('utf-8')
        dest = os.path.join(out, n[len('res/'):])
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        with open(dest, 'wb') as f:
            f.write(data)
    return out


def main():
    shutil.rmtree(res_out, ignore_errors=True)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen, exist_ok=True)
    res_dirs, packages = [], []
    for aar in sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []:
        if not aar.endswith('.aar'):
            continue
        with zipfile.ZipFile(os.path.join(aar_dir, aar)) as z:
            unzip_classes(z)
            pkg = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode('utf-8')).group(1)
            d = copy_res(aar[:-4], z)
            if d:
                res_dirs.append(d)
            packages.append(pkg)
    # attrs the rewrite needs declared once, and constraintlayout's undeclared flow separators
    extra = os.path.join(res_out, 'zz-declarations', 'values')
    os.makedirs(extra, exist_ok=True)
    with open(os.path.join(extra, 'attrs.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
                '    <attr name="android_lStar" format="float"/>\n'
                '    <attr name="flow_horizontalSeparator" format="reference"/>\n'
                '    <attr name="flow_verticalSeparator" format="reference"/>\n</resources>\n')
    res_dirs.append(os.path.dirname(extra))
    # ids that the app's code reads through another package's R
    packages.append('com.vungle.ads')
    packages = sorted(set(packages))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', framework, '-J', gen, '-F', os.path.join(target, 'resources.ap_'),
           '-S', app_res]
    for d in res_dirs:
        cmd += ['-S', d]
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['--extra-packages', ':'.join(packages)]
    r = subprocess.run(cmd)
    if r.returncode != 0:
        sys.exit(r.returncode)
    # src/main/java holds partial copies of these three R classes, left out of the compile by the pom's
    # excludes; those patterns match the same path under every source root, so the whole generated
    # copies move one folder down (javac does not need a file's folder to match its package).
    for pkg in ('androidx/recyclerview', 'androidx/drawerlayout', 'androidx/lifecycle/runtime'):
        dest = os.path.join(gen, 'inteiros', pkg)
        os.makedirs(dest, exist_ok=True)
        shutil.move(os.path.join(gen, pkg, 'R.java'), os.path.join(dest, 'R.java'))
    tools = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(tools, exist_ok=True)
    with open(os.path.join(tools, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' % (
            manifest, os.path.join(target, 'resources.ap_'),
            re.search(r'package="([^"]+)"', open(manifest).read()).group(1)))


if __name__ == '__main__':
    main()
