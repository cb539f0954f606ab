#!/usr/bin/env python3
"""Writes a public.xml that gives each resource named in the library R.java files (which keep
their numbers) that same id, for the ones that exist in the linked resources (R.txt).

Those files number types alphabetically (anim 0x01 .. attr 0x04); Debian's aapt needs attr at
0x01, so attr, anim, animator and array are written at 0x01..0x04 in that order and
remap-types.py rotates them back after linking. A style's R name has '_' for each '.', so style
names are looked up in the resource folders.
Ids are declared too, since aapt does not count an id made by @+id in a layout as defined.
Usage: pin-library-ids.py R.txt OUT RES_DIRS(colon-separated) R.java...
"""
import glob
import os
import re
import sys

TO_AAPT = {4: 1, 1: 2, 2: 3, 3: 4}


def style_names(res_dirs):
    names = {}
    for res in res_dirs.split(':'):
        for path in glob.glob(os.path.join(res, 'values*', '*.xml')):
            with open(path, encoding='utf-8', errors='replace') as f:
                for name in re.findall(r'<style\s+name="([^"]+)"', f.read()):
                    names[name.replace('.', '_')] = name
    return names


def main(symbols, out, res_dirs, sources):
    styles = style_names(res_dirs)
    existing = set()
    for line in open(symbols):
        parts = line.split()
        if len(parts) >= 3 and parts[1] != 'styleable':
            existing.add((parts[1], parts[2]))
    pins = {}
    for source in sources:
        kind = None
        for line in open(source):
            m = re.search(r'final class (\w+)', line)
            if m:
                kind = m.group(1)
                continue
            m = re.search(r'int (\w+) = (\d+|0x[0-9a-fA-F]+);', line)
            if m and kind != 'styleable' and (kind, m.group(1)) in existing:
                value = int(m.group(2), 0)
                type_id = (value >> 16) & 0xff
                value = (value & 0xff00ffff) | (TO_AAPT.get(type_id, type_id) << 16)
                pins[(kind, m.group(1))] = value
    with open(out, 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for (kind, name), value in sorted(pins.items()):
            if kind == 'style':
                name = styles.get(name, name)
            if kind == 'id':  # ids made by @+id in layouts don't count as defined for public
                f.write('    <item type="id" name="%s" />\n' % name)
            f.write('    <public type="%s" name="%s" id="0x%08x" />\n' % (kind, name, value))
        f.write('</resources>\n')


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4:])
