#!/usr/bin/env python3
"""Points the classes and layouts of an AAR built on the old support library at AndroidX.

Usage: jetify.py DIR  (an unpacked AAR: rewrites DIR/classes/**.class and DIR/res/**.xml in place)
Only the support classes that the AARs here use are mapped; a class name left unmapped fails the
build, so that none is missed.
"""
import os
import struct
import sys

MAPPING = {
    "android/support/annotation/": "androidx/annotation/",
    "android/support/v4/content/ContextCompat": "androidx/core/content/ContextCompat",
    "android/support/v4/content/res/ResourcesCompat": "androidx/core/content/res/ResourcesCompat",
    "android/support/v4/graphics/ColorUtils": "androidx/core/graphics/ColorUtils",
    "android/support/v4/graphics/drawable/DrawableCompat": "androidx/core/graphics/drawable/DrawableCompat",
    "android/support/v4/util/SimpleArrayMap": "androidx/collection/SimpleArrayMap",
    "android/support/v4/view/animation/PathInterpolatorCompat": "androidx/core/view/animation/PathInterpolatorCompat",
    "android/support/v7/widget/AppCompatCheckBox": "androidx/appcompat/widget/AppCompatCheckBox",
    "android/support/v7/widget/AppCompatEditText": "androidx/appcompat/widget/AppCompatEditText",
    "android/support/v7/widget/AppCompatRadioButton": "androidx/appcompat/widget/AppCompatRadioButton",
    "android/support/v7/widget/TintTypedArray": "androidx/appcompat/widget/TintTypedArray",
    "android/support/v7/widget/GridLayoutManager": "androidx/recyclerview/widget/GridLayoutManager",
    "android/support/v7/widget/LinearLayoutManager": "androidx/recyclerview/widget/LinearLayoutManager",
    "android/support/v7/widget/RecyclerView": "androidx/recyclerview/widget/RecyclerView",
}
# Sizes of the constant pool entries other than Utf8, by tag; Long and Double take two slots.
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def remap(text, separator):
    for old, new in MAPPING.items():
        text = text.replace(old.replace("/", separator), new.replace("/", separator))
    if "android" + separator + "support" + separator in text:
        raise SystemExit("jetify.py: a support class has no AndroidX name here: " + text[:200])
    return text


def jetify_class(path):
    with open(path, "rb") as f:
        data = f.read()
    count = struct.unpack(">H", data[8:10])[0]
    out = [data[:10]]
    at, index = 10, 1
    while index < count:
        tag = data[at]
        if tag == 1:
            length = struct.unpack(">H", data[at + 1:at + 3])[0]
            text = remap(data[at + 3:at + 3 + length].decode("latin-1"), "/").encode("latin-1")
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            at += 3 + length
        else:
            out.append(data[at:at + 1 + SIZES[tag]])
            at += 1 + SIZES[tag]
            index += 1 if tag in (5, 6) else 0
        index += 1
    out.append(data[at:])
    with open(path, "wb") as f:
        f.write(b"".join(out))


def main(root):
    for folder, _, names in os.walk(root):
        for name in names:
            path = os.path.join(folder, name)
            if name.endswith(".class"):
                jetify_class(path)
            elif name.endswith(".xml") and os.sep + "res" + os.sep in path:
                with open(path, encoding="utf-8") as f:
                    text = f.read()
                with open(path, "w", encoding="utf-8") as f:
                    f.write(remap(text, "."))


if __name__ == "__main__":
    main(sys.argv[1])
