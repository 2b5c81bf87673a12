#!/usr/bin/env python3
"""The Android part of the build, run by Maven in generate-sources (see pom.xml).

1. Unpacks the AARs that Maven copied, and puts the classes of each (target/aar/<artifact>/classes.jar and libs/*.jar)
   into target/classes, so that they are on the compile and the test class path.
2. Copies each AAR's res/ with the rewrites that Debian's aapt (Android 10) needs.
3. Runs aapt over src/main/res and all those res/ folders: R.java of the app package, R.txt and
   the resource apk that Robolectric reads. res/values/public.xml is made from the first commit's
   dev/garroren/florisboard/R.java, so every resource that it names keeps its id there.
4. Writes an R class for each library package (the names of its own R.txt, the app's ids) and
   Robolectric's com/android/tools/test_config.properties.
Usage: android-res.py BASEDIR
"""
import os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1])
target = os.path.join(base, 'target')
aars = os.path.join(target, 'aar')
FW = '/usr/share/android-framework-res/framework-res.apk'
PKG = 'com.lantavel.voice.typing.keyboard'
manifest = os.path.join(base, 'src/main/AndroidManifest.xml')
res = os.path.join(base, 'src/main/res')
assets = os.path.join(base, 'src/main/assets')
gen_src = os.path.join(target, 'generated-sources/r')
classes = os.path.join(target, 'classes')
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))


def run(cmd):
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode != 0:
        sys.stderr.write(p.stdout + p.stderr)
        sys.exit('failed: ' + ' '.join(cmd[:3]))
    return p.stdout


# 0. unpack the AARs that Maven copied to target/aar-files
files = os.path.join(target, 'aar-files')
for f in sorted(os.listdir(files)) if os.path.isdir(files) else []:
    d = os.path.join(aars, f[:-4])
    if f.endswith('.aar') and not os.path.isdir(d):
        with zipfile.ZipFile(os.path.join(files, f)) as z:
            z.extractall(d)
libs = sorted(d for d in os.listdir(aars)) if os.path.isdir(aars) else []

# 1. classes (the stamp lists them; anything else in target/classes is the project's own output of
# an earlier compile and is removed, so that a class whose source moved away is not found)
stamp = os.path.join(classes, '.aar-classes')
if not os.path.exists(stamp) or os.path.getsize(stamp) == 0:
    os.makedirs(classes, exist_ok=True)
    names = set()
    for lib in libs:
        d = os.path.join(aars, lib)
        jars = [os.path.join(d, 'classes.jar')]
        if os.path.isdir(os.path.join(d, 'libs')):
            jars += [os.path.join(d, 'libs', j) for j in os.listdir(os.path.join(d, 'libs')) if j.endswith('.jar')]
        for j in jars:
            if os.path.exists(j):
                with zipfile.ZipFile(j) as z:
                    for n in z.namelist():
                        if not n.endswith('/') and not n.startswith('META-INF/MANIFEST'):
                            z.extract(n, classes)
                            names.add(n)
    open(stamp, 'w').write('\n'.join(sorted(names)))
keep = set(open(stamp).read().split('\n'))
for root, dirs, files in os.walk(classes):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), classes)
        if rel != '.aar-classes' and rel not in keep:
            os.remove(os.path.join(root, f))

# 2. library resources
fw_attrs = os.path.join(target, 'framework-attrs.txt')
if not os.path.exists(fw_attrs):
    dump = run(['aapt', 'dump', 'resources', FW])
    open(fw_attrs, 'w').write('\n'.join(sorted(set(re.findall(r'android:attr/([A-Za-z0-9_]+)', dump)))))
lib_res = []
for lib in libs:
    src = os.path.join(aars, lib, 'res')
    if os.path.isdir(src) and os.listdir(src):
        dst = os.path.join(target, 'aar-res', lib)
        if not os.path.isdir(dst):
            run([sys.executable, os.path.join(os.path.dirname(__file__), 'aar-res-sanitize.py'), src, dst, fw_attrs])
        lib_res.append(dst)

# 3. aapt, twice: first to learn which resources exist, then with the fixed ids of R.java
floris_r = os.path.join(base, 'src/main/java/dev/garroren/florisboard/R.java')
fixed = []
cls = None
for line in open(floris_r):
    m = re.match(r'\s*public static final class (\w+)', line)
    if m:
        cls = m.group(1)
    m = re.match(r'\s*public static (?:final )?int (\w+) = (-?\d+);', line)
    if m and cls:
        fixed.append((cls, m.group(1), int(m.group(2)) & 0xffffffff))

public_res = os.path.join(target, 'public-res')
public_xml = os.path.join(public_res, 'values/public.xml')
os.makedirs(os.path.dirname(public_xml), exist_ok=True)
os.makedirs(gen_src, exist_ok=True)
rtxt_dir = os.path.join(target, 'r-txt')
os.makedirs(rtxt_dir, exist_ok=True)
apk = os.path.join(target, 'resources.ap_')


def aapt():
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest, '-I', FW,
           '-J', gen_src, '--output-text-symbols', rtxt_dir, '-F', apk, '-S', public_res]
    if os.path.isdir(res):
        cmd += ['-S', res]
    for d in lib_res:
        cmd += ['-S', d]
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    run(cmd)


def read_rtxt(path):
    out = {}
    for line in open(path):
        m = re.match(r'(int(?:\[\])?) (\w+) (\w+) (.*)', line.strip())
        if m:
            out[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
    return out


open(public_xml, 'w').write('<resources/>\n')
aapt()
have = read_rtxt(os.path.join(rtxt_dir, 'R.txt'))
with open(public_xml, 'w') as f:
    f.write('<resources>\n')
    for t, n, v in fixed:
        if (t, n) in have:
            f.write(f'  <public type="{t}" name="{n}" id="0x{v:08x}"/>\n')
    f.write('</resources>\n')
aapt()
app = read_rtxt(os.path.join(rtxt_dir, 'R.txt'))

# 4. the libraries' R classes and Robolectric's test config
for lib in libs:
    d = os.path.join(aars, lib)
    rt, mf = os.path.join(d, 'R.txt'), os.path.join(d, 'AndroidManifest.xml')
    if not (os.path.exists(rt) and os.path.exists(mf)):
        continue
    m = re.search(r'package="([^"]+)"', open(mf).read())
    if not m or m.group(1) in (PKG, 'dev.garroren.florisboard'):
        continue
    pkg = m.group(1)
    types = {}
    for (t, n), (kind, val) in read_rtxt(rt).items():
        kind, val = app.get((t, n), (kind, val))
        types.setdefault(t, []).append((kind, n, val))
    if not types:
        continue
    out = os.path.join(gen_src, pkg.replace('.', '/'), 'R.java')
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, 'w') as f:
        f.write(f'package {pkg};\n\npublic final class R {{\n')
        for t in sorted(types):
            f.write(f'  public static final class {t} {{\n')
            for kind, n, val in sorted(types[t], key=lambda e: e[1]):
                v = 'new int[] ' + val if kind == 'int[]' else val
                f.write(f'    public static {kind} {n} = {v};\n')
            f.write('  }\n')
        f.write('}\n')

tc = os.path.join(target, 'test-classes/com/android/tools/test_config.properties')
os.makedirs(os.path.dirname(tc), exist_ok=True)
open(tc, 'w').write(f'android_resource_apk={apk}\nandroid_merged_manifest={manifest}\n'
                    f'android_merged_assets={assets}\nandroid_custom_package={PKG}\n')
