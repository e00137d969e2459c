#!/usr/bin/env python3
"""Puts the classes of the AARs that Maven copied into target/aars on the class path.

Maven puts no AAR on a class path: each AAR's classes.jar and libs/*.jar are unpacked straight
into target/classes, and each AAR is kept unpacked under target/aar/<name> for its resources.
"""
import os, sys, zipfile, io

target = sys.argv[1] if len(sys.argv) > 1 else "target"
aars = os.path.join(target, "aars")
classes = os.path.join(target, "classes")
unpacked = os.path.join(target, "aar")
os.makedirs(classes, exist_ok=True)


def unpack_jar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.infolist():
            if entry.is_dir() or entry.filename.startswith("META-INF/") and not entry.filename.startswith("META-INF/services/") \
                    and not entry.filename.endswith(".kotlin_module"):  # kotlinc finds top-level functions through these
                continue
            out = os.path.join(classes, entry.filename)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(jar.read(entry))


for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
    if not name.endswith(".aar"):
        continue
    stamp = os.path.join(unpacked, name[:-4], ".done")
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(os.path.join(aars, name)):
        continue
    with zipfile.ZipFile(os.path.join(aars, name)) as aar:
        aar.extractall(os.path.join(unpacked, name[:-4]))
        for entry in aar.namelist():
            if entry == "classes.jar" or entry.startswith("libs/") and entry.endswith(".jar"):
                unpack_jar(aar.read(entry))
    open(stamp, "w").close()
