"""Writes each library package's R class from that AAR's own R.txt, with the ids of the app's link.

usage: r_classes.py <linked R.txt> <out dir> <unpacked aar dir>...
Packages with a committed R.java (src/main/java or stubs) are skipped. A styleable child that the link lacks
but the AAR declares for a framework attr (core's ColorStateListItem_android_lStar, an API 31 attr that
framework-res 29 has not got) is put back with the AAR's framework id; the array is re-sorted by id.
"""
import os, re, sys

def read(path):
    """-> ({(type, name): value}, {styleable: ([attr ids], {child: index})})"""
    ids, styleables, cur = {}, {}, None
    for line in open(path):
        kind, typ, name, value = line.strip().split(' ', 3)
        if kind == 'int[]':
            cur = styleables[name] = ([int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', value)], {})
        elif typ == 'styleable':
            cur[1][name] = int(value)
        else:
            ids[(typ, name)] = value
    return ids, styleables

link_ids, link_styleables = read(sys.argv[1])
out = sys.argv[2]
packages = {}
for aar in sys.argv[3:]:
    pkg = re.search(r'package="([^"]+)"', open(os.path.join(aar, 'AndroidManifest.xml')).read()).group(1)
    rel = pkg.replace('.', '/') + '/R.java'
    if os.path.exists(os.path.join('src/main/java', rel)) or os.path.exists(os.path.join('stubs', rel)):
        continue
    if os.path.exists(os.path.join(aar, 'R.txt')):
        packages.setdefault(pkg, []).append(os.path.join(aar, 'R.txt'))

for pkg, txts in packages.items():
    types = {}
    for txt in txts:
        ids, styleables = read(txt)
        for key in ids:
            if key in link_ids:
                types.setdefault(key[0], {})[key[1]] = link_ids[key]
        for s, (lib_array, lib_kids) in styleables.items():
            if s not in link_styleables:
                continue
            array, kids = link_styleables[s]
            attrs = {c: array[i] for c, i in kids.items()}
            for c, i in lib_kids.items():  # framework attrs the link could not know (android:lStar)
                if c not in attrs and lib_array[i] >> 16 == 0x0101:
                    attrs[c] = lib_array[i]
            order = sorted(set(attrs.values()))
            st = types.setdefault('styleable', {})
            st[s] = '{ ' + ', '.join('0x%08x' % v for v in order) + ' }'
            for c, v in attrs.items():
                st[c] = str(order.index(v))
    d = os.path.join(out, pkg.replace('.', '/'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % pkg)
        for typ in sorted(types):
            f.write('  public static final class %s {\n' % typ)
            for name, value in sorted(types[typ].items()):
                f.write('    public static int%s %s = %s;\n' % ('[]' if value[0] == '{' else '', name, value))
            f.write('  }\n')
        f.write('}\n')
