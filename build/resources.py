#!/usr/bin/env python3
"""Compiles the app's resources with Debian's aapt (v1) into target/resources.apk and R.java.

The AARs' resources (target/aar/<name>/res, unpacked by aars.py) are rewritten for aapt v1 into
target/aar-res/<name>, then packaged with src/main/res. The app's R goes to
target/generated-sources/r; each library package with resources gets an R whose nested classes
extend the app's, so library code reads the same ids. Robolectric finds the apk through
com/android/tools/test_config.properties in target/classes.
"""
import os, re, shutil, subprocess, sys

basedir, target = sys.argv[1], sys.argv[2]
framework = "/usr/share/android-framework-res/framework-res.apk"
manifest = os.path.join(basedir, "src/main/AndroidManifest.xml")
app_res = os.path.join(basedir, "src/main/res")
aar_dir = os.path.join(target, "aar")
rewritten = os.path.join(target, "aar-res")
gen = os.path.join(target, "generated-sources/r")
apk = os.path.join(target, "resources.apk")
MAX_API = 29  # the newest platform that aapt v1 and framework-res know


def newest(path):
    latest = os.path.getmtime(path)
    for root, dirs, files in os.walk(path):
        for name in dirs + files:
            latest = max(latest, os.path.getmtime(os.path.join(root, name)))
    return latest


libraries = []  # (AAR name, package, res dir)
for name in sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []:
    res = os.path.join(aar_dir, name, "res")
    if os.path.isdir(res) and os.listdir(res):
        with open(os.path.join(aar_dir, name, "AndroidManifest.xml")) as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        libraries.append((name, package, res))

config = os.path.join(target, "classes/com/android/tools/test_config.properties")
os.makedirs(os.path.dirname(config), exist_ok=True)
with open(config, "w") as f:
    f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=stasis.client.android\n"
            % (os.path.abspath(apk), os.path.abspath(manifest)))

inputs = [manifest, app_res, __file__] + [res for _, _, res in libraries]
if os.path.exists(apk) and os.path.getmtime(apk) >= max(newest(p) for p in inputs):
    sys.exit(0)

# Macros are inlined where they are used: aapt v1 has no <macro>.
macros = {}
for _, _, res in libraries:
    values = os.path.join(res, "values", "values.xml")
    if os.path.exists(values):
        with open(values, encoding="utf-8") as f:
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', f.read()):
                macros[m.group(1)] = m.group(2).strip()


def inline_macros(text):
    for _ in range(5):
        text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
    return text


def drop_android_formats(styleable):
    return re.sub(r'(<attr[^>]*name="android:[^"]+")[^>]*?(/?>)',
                  lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), styleable)


def rewrite_values(text):
    text = re.sub(r"<macro [^>]*>[^<]*</macro>", "", text)
    text = inline_macros(text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<declare-styleable[\s\S]*?</declare-styleable>", lambda m: drop_android_formats(m.group(0)), text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
    # android:lStar is newer than aapt v1's framework: a local attr takes its place.
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    return text


def rewrite_xml(text):
    return inline_macros(text).replace('"@id/', '"@+id/')


shutil.rmtree(rewritten, ignore_errors=True)
for name, _, res in libraries:
    for folder in sorted(os.listdir(res)):
        api = re.search(r"-v(\d+)$", folder)
        if api and int(api.group(1)) > MAX_API:
            continue
        out = os.path.join(rewritten, name, folder)
        os.makedirs(out)
        for file in os.listdir(os.path.join(res, folder)):
            src = os.path.join(res, folder, file)
            if not file.endswith(".xml"):
                shutil.copy(src, out)
                continue
            with open(src, encoding="utf-8") as f:
                text = f.read()
            text = rewrite_values(text) if folder.startswith("values") else rewrite_xml(text)
            with open(os.path.join(out, file), "w", encoding="utf-8") as f:
                f.write(text)

shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-I", framework,
           "-S", app_res] + sum((["-S", os.path.join(rewritten, name)] for name, _, _ in libraries), []) \
          + ["-J", gen, "-F", apk]
subprocess.run(command, check=True)

# The app's R without javadoc, with open nested classes for the library R classes to extend.
r_path = os.path.join(gen, "stasis/client/android/R.java")
with open(r_path, encoding="utf-8") as f:
    r_source = re.sub(r"/\*\*[\s\S]*?\*/\s*", "", f.read())
r_source = r_source.replace("public static final class", "public static class")
with open(r_path, "w", encoding="utf-8") as f:
    f.write(r_source)
kinds = re.findall(r"public static class (\w+) \{", r_source)
for package in sorted({package for _, package, _ in libraries}):
    path = os.path.join(gen, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as f:
        f.write("package %s;\n\npublic final class R {\n" % package)
        for kind in kinds:
            f.write("    public static final class %s extends stasis.client.android.R.%s {}\n" % (kind, kind))
        f.write("}\n")
