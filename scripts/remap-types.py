#!/usr/bin/env python3
"""Moves resource type ids in a linked apk and its generated R.java files.

The library R.java files in src/main/java number types in alphabetical order (anim 0x01,
animator 0x02, array 0x03, attr 0x04), but Debian's aapt insists that attr is type 0x01.
link-resources.sh therefore pins every library id with those four at 0x01..0x04 in the order
attr, anim, animator, array, and this script then gives those four types their alphabetical ids,
moving any other type found there into the ids they leave. The move is made everywhere an id of
this package appears: the type chunks and type string order of resources.arsc, the references and
attribute ids in it and in every compiled XML file, and the generated R classes.
Usage: remap-types.py APK R_SOURCE_DIR
"""
import os
import re
import struct
import sys
import zipfile

FIXED = {'anim': 1, 'animator': 2, 'array': 3, 'attr': 4}
MOVE = {}
REF_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference, dynamic attribute


def remap_id(value):
    if value >> 24 == 0x7f and (value >> 16) & 0xff in MOVE:
        return (value & 0xff00ffff) | (MOVE[(value >> 16) & 0xff] << 16)
    return value


def remap_u32(buf, pos):
    struct.pack_into('<I', buf, pos, remap_id(struct.unpack_from('<I', buf, pos)[0]))


def remap_value(buf, pos):
    """Res_value: size(2) res0(1) dataType(1) data(4)."""
    if buf[pos + 3] in REF_TYPES:
        remap_u32(buf, pos + 4)


def remap_type_chunk(buf, start):
    header_size, = struct.unpack_from('<H', buf, start + 2)
    buf[start + 8] = MOVE.get(buf[start + 8], buf[start + 8])
    count, entries_start = struct.unpack_from('<II', buf, start + 12)
    for i in range(count):
        offset, = struct.unpack_from('<I', buf, start + header_size + 4 * i)
        if offset == 0xffffffff:
            continue
        entry = start + entries_start + offset
        size, flags = struct.unpack_from('<HH', buf, entry)
        if flags & 0x0001:  # a bag: parent, count, then name + value pairs
            remap_u32(buf, entry + 8)
            n, = struct.unpack_from('<I', buf, entry + 12)
            for j in range(n):
                item = entry + size + 12 * j
                remap_u32(buf, item)
                remap_value(buf, item + 4)
        else:
            remap_value(buf, entry + size)


def type_names(buf, pool):
    """The type string pool: UTF-16 or UTF-8 strings, type id = index + 1."""
    header_size, = struct.unpack_from('<H', buf, pool + 2)
    count, _, flags, strings_start = struct.unpack_from('<IIII', buf, pool + 8)
    names = []
    for i in range(count):
        at = pool + strings_start + struct.unpack_from('<I', buf, pool + header_size + 4 * i)[0]
        if flags & 0x100:  # UTF-8: utf16 length, utf8 length, bytes
            at += 2 if buf[at] & 0x80 else 1
            n = buf[at]
            at += 1
            names.append(bytes(buf[at:at + n]).decode('utf-8'))
        else:
            n, = struct.unpack_from('<H', buf, at)
            names.append(bytes(buf[at + 2:at + 2 + 2 * n]).decode('utf-16-le'))
    return names


def plan_moves(names):
    ids = {name: i + 1 for i, name in enumerate(names)}
    moves = {ids[name]: new for name, new in FIXED.items() if name in ids}
    freed = sorted(set(moves) - set(moves.values()))
    for name, old in ids.items():
        if name not in FIXED and old in moves.values():
            moves[old] = freed.pop(0)
    return {old: new for old, new in moves.items() if old != new}


def reorder_type_strings(buf, pool):
    count, = struct.unpack_from('<I', buf, pool + 8)
    header_size, = struct.unpack_from('<H', buf, pool + 2)
    offsets = list(struct.unpack_from('<%dI' % count, buf, pool + header_size))
    moved = list(offsets)
    for old, new in MOVE.items():
        moved[new - 1] = offsets[old - 1]
    struct.pack_into('<%dI' % count, buf, pool + header_size, *moved)


def remap_arsc(data):
    buf = bytearray(data)
    header_size, = struct.unpack_from('<H', buf, 2)
    pos = header_size
    while pos < len(buf):
        ctype, chsize, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0200 and struct.unpack_from('<I', buf, pos + 8)[0] == 0x7f:
            type_strings, = struct.unpack_from('<I', buf, pos + 268)
            MOVE.update(plan_moves(type_names(buf, pos + type_strings)))
            reorder_type_strings(buf, pos + type_strings)
            sub = pos + chsize
            while sub < pos + csize:
                stype, _, ssize = struct.unpack_from('<HHI', buf, sub)
                if stype == 0x0202:  # type spec
                    buf[sub + 8] = MOVE.get(buf[sub + 8], buf[sub + 8])
                elif stype == 0x0201:  # type
                    remap_type_chunk(buf, sub)
                sub += ssize
        pos += csize
    return bytes(buf)


def remap_xml(data):
    buf = bytearray(data)
    header_size, = struct.unpack_from('<H', buf, 2)
    pos = header_size
    while pos < len(buf):
        ctype, chsize, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0180:  # resource map: attribute ids
            for p in range(pos + chsize, pos + csize, 4):
                remap_u32(buf, p)
        elif ctype == 0x0102:  # start element
            ext = pos + chsize
            attr_start, attr_size, attr_count = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(attr_count):
                remap_value(buf, ext + attr_start + i * attr_size + 12)
        elif ctype == 0x0104:  # text
            remap_value(buf, pos + chsize + 4)
        pos += csize
    return bytes(buf)


def remap_apk(path):
    tmp = path + '.tmp'
    with zipfile.ZipFile(path) as src, zipfile.ZipFile(tmp, 'w') as out:
        # the table decides the moves, so it is read before any compiled XML file
        arsc = remap_arsc(src.read('resources.arsc'))
        for info in src.infolist():
            data = src.read(info)
            if info.filename == 'resources.arsc':
                data = arsc
            elif info.filename.endswith('.xml') and data[:2] == b'\x03\x00':
                data = remap_xml(data)
            out.writestr(info, data)
    os.replace(tmp, path)


def remap_r_sources(root):
    pattern = re.compile(r'0x7f([0-9a-f]{2})([0-9a-f]{4})')
    for folder, _, files in os.walk(root):
        for name in files:
            if name == 'R.java':
                path = os.path.join(folder, name)
                with open(path) as f:
                    text = f.read()
                text = pattern.sub(lambda m: '0x%08x' % remap_id(int(m.group(0), 16)), text)
                with open(path, 'w') as f:
                    f.write(text)


if __name__ == '__main__':
    remap_apk(sys.argv[1])
    remap_r_sources(sys.argv[2])
