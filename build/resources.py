#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

Unpacks the AAR libraries that maven-dependency-plugin copied into target/aars (classes onto
target/classes, test AARs onto target/test-classes), rewrites their res/ for Debian's aapt 1, pins the
ids of the two id tables (R$id.java, androidx/browser/R$dimen.java) through public.xml and ids.xml,
links the app's and the libraries' resources against framework-res.apk into R and target/resources.ap_,
writes each library package's R with the app's values, the test_config.properties that Robolectric
reads, and target/src-main: src/main/java without the two id tables.
"""
import os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1])
target = os.path.join(base, 'target')
src = os.path.join(base, 'src', 'main', 'java')
app_package = 'com.gmail.jorgegilcavazos.ballislife'
id_tables = ['com/gmail/jorgegilcavazos/ballislife/R$id.java', 'androidx/browser/R$dimen.java']
framework = '/usr/share/android-framework-res/framework-res.apk'
res_priority = ['material', 'appcompat', 'appcompat-resources', 'constraintlayout']


def unpack(aar_dir, classes_dir, out_dir):
    libs = []
    if not os.path.isdir(aar_dir):
        return libs
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith('.aar'):
            continue
        stem = name[:-4]
        dest = os.path.join(out_dir, stem)
        if not os.path.isdir(dest):
            with zipfile.ZipFile(os.path.join(aar_dir, name)) as z:
                z.extractall(dest)
        jars = [os.path.join(dest, 'classes.jar')]
        if os.path.isdir(os.path.join(dest, 'libs')):
            jars += [os.path.join(dest, 'libs', j) for j in os.listdir(os.path.join(dest, 'libs'))]
        for jar in jars:
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    for member in z.namelist():
                        if member.startswith('META-INF/') and not member.endswith('.kotlin_module'):
                            continue
                        z.extract(member, classes_dir)
        libs.append((re.sub(r'-\d[\w.\-]*$', '', stem), dest))
    return libs


def rewrite_res(src_res, dest_res):
    shutil.rmtree(dest_res, ignore_errors=True)
    shutil.copytree(src_res, dest_res)
    for folder, _, files in os.walk(dest_res):
        values = os.path.basename(folder).startswith('values')
        for f in files:
            if not f.endswith('.xml'):
                continue
            path = os.path.join(folder, f)
            with open(path, encoding='utf-8') as fh:
                text = fh.read()
            new = text
            if values:
                new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', new)
                new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
            else:
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                with open(path, 'w', encoding='utf-8') as fh:
                    fh.write(new)


def pinned(table, kind):
    with open(os.path.join(src, table), encoding='utf-8') as fh:
        return [(kind, n, int(v)) for n, v in re.findall(r'int (\w+) = (\d+);', fh.read())]


def manifest_package(path):
    with open(path, encoding='utf-8') as fh:
        return re.search(r'package="([^"]+)"', fh.read()).group(1)


def main():
    classes = os.path.join(target, 'classes')
    test_classes = os.path.join(target, 'test-classes')
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    libs = unpack(os.path.join(target, 'aars'), classes, os.path.join(target, 'aar'))
    unpack(os.path.join(target, 'test-aars'), test_classes, os.path.join(target, 'test-aar'))

    # Resources: the app's own first (with the pinned ids), then the libraries'.
    app_res = os.path.join(target, 'res', 'app')
    shutil.rmtree(app_res, ignore_errors=True)
    shutil.copytree(os.path.join(base, 'src', 'main', 'res'), app_res)
    pins = pinned(id_tables[0], 'id') + pinned(id_tables[1], 'dimen')
    with open(os.path.join(app_res, 'values', 'public.xml'), 'w', encoding='utf-8') as fh:
        fh.write('<resources>\n' + ''.join(
            f'  <public type="{k}" name="{n}" id="0x{v:08x}"/>\n' for k, n, v in pins) + '</resources>\n')
    with open(os.path.join(app_res, 'values', 'pinned_ids.xml'), 'w', encoding='utf-8') as fh:
        fh.write('<resources>\n' + ''.join(
            f'  <item type="id" name="{n}"/>\n' for k, n, _ in pins if k == 'id') + '</resources>\n')
    lib_res = []
    for name, dest in sorted(libs, key=lambda l: (res_priority.index(l[0]) if l[0] in res_priority else 99, l[0])):
        res = os.path.join(dest, 'res')
        if os.path.isdir(res) and os.listdir(res):
            out = os.path.join(target, 'res', os.path.basename(dest))
            rewrite_res(res, out)
            lib_res.append(out)
    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
    target_sdk = re.search(r'targetSdkVersion="(\d+)"', open(manifest, encoding='utf-8').read()).group(1)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
           '-I', framework, '-S', app_res]
    for r in lib_res:
        cmd += ['-S', r]
    cmd += ['-J', gen, '--output-text-symbols', target, '--min-sdk-version', '21',
            '--target-sdk-version', target_sdk, '-F', os.path.join(target, 'resources.ap_')]
    subprocess.run(cmd, check=True)

    # Each library package's R, with only its own names and the app's values.
    values = {}
    with open(os.path.join(target, 'R.txt'), encoding='utf-8') as fh:
        for line in fh:
            kind, rtype, name, value = line.rstrip('\n').split(' ', 3)
            values[(rtype, name)] = (kind, value)
    for name, dest in libs:
        rtxt = os.path.join(dest, 'R.txt')
        if not os.path.isfile(rtxt) or os.path.getsize(rtxt) == 0:
            continue
        package = manifest_package(os.path.join(dest, 'AndroidManifest.xml'))
        if package == app_package:
            continue
        types = {}
        with open(rtxt, encoding='utf-8') as fh:
            for line in fh:
                parts = line.split(' ', 3)
                if len(parts) == 4 and (parts[1], parts[2]) in values:
                    types.setdefault(parts[1], []).append(parts[2])
        out_dir = os.path.join(gen, *package.split('.'))
        os.makedirs(out_dir, exist_ok=True)
        with open(os.path.join(out_dir, 'R.java'), 'w', encoding='utf-8') as fh:
            fh.write(f'package {package};\n\npublic final class R {{\n')
            for rtype in sorted(types):
                fh.write(f'  public static final class {rtype} {{\n')
                for n in types[rtype]:
                    kind, value = values[(rtype, n)]
                    fh.write(f'    public static {kind} {n} = {value};\n')
                fh.write('  }\n')
            fh.write('}\n')

    config = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    assets = os.path.join(base, 'src', 'main', 'assets')
    with open(os.path.join(config, 'test_config.properties'), 'w', encoding='utf-8') as fh:
        fh.write(f'android_resource_apk={os.path.join(target, "resources.ap_")}\n'
                 f'android_merged_manifest={manifest}\n'
                 f'android_merged_assets={assets}\n'
                 f'android_custom_package={app_package}\n')

    # The sources in the build: src/main/java less the id tables.
    filtered = os.path.join(target, 'src-main')
    shutil.rmtree(filtered, ignore_errors=True)
    for folder, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(folder, f), src)
            if rel in id_tables:
                continue
            os.makedirs(os.path.join(filtered, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(src, rel), os.path.join(filtered, rel))


main()
