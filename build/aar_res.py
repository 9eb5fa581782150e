#!/usr/bin/env python3
"""Makes the AARs' resources readable by Debian's aapt (v1, framework API 29), called by build/resources.sh.

  aar_res.py res <target> <framework-res.apk>
    copies target/aars/<name>/res of each AAR with an R.txt into target/aar-res/<name>/res, rewritten with the same
    meaning where aapt v1 can express it:
    - values: <id name="x"/> becomes <item type="id" name="x"/>, <dimen name="x">30%</dimen> an item of format
      fraction; <macro> tags are dropped and each @macro/name is replaced by the macro's value (values and XML
      files); in a declare-styleable an attr met twice keeps its first definition, and an android: attr loses the
      format/enum/flag that would redefine it.
    - a framework attribute or resource that API 29 does not make public (android:lStar, @android:color/system_*):
      in a -vNN folder (NN > 29) the resource or file that names one is dropped when the AAR defines it for older
      APIs too (it falls back to that); otherwise a style item, styleable attr or XML attribute that names one is
      dropped, and a resource whose value is one (material's dynamic colors, only in values-v31) is dropped with
      what refers to it.
    - XML files: a reference @id/x becomes @+id/x (the same id; aapt v1 can't refer to an id made further down).
    - inline <aapt:attr> XML goes into its own file beside its parent (<file>__<n>.xml, as aapt2 does), referenced
      from the parent's attribute.
    target/aar-res/dropped.txt lists what was dropped; target/aar-res/.done keeps a second run to a check.
  aar_res.py r <target> <R source dir> <package:package:...>
    writes the R classes of the app's packages and the AARs' packages from the one that aapt wrote (see r()).
"""
import hashlib
import os
import re
import shutil
import subprocess
import sys
from xml.dom import minidom

API = 29
AAPT_NS = 'http://schemas.android.com/aapt'
REF = re.compile(r'^\s*([@?])(\*?)android:(?:([a-z]+)/)?([A-Za-z0-9_.]+)\s*$')
LOCAL_REF = re.compile(r'^\s*@([a-z]+)/([A-Za-z0-9_.]+)\s*$')
MACRO_REF = re.compile(r'@macro/([A-Za-z0-9_.]+)')


def framework_public(apk):
    """(type, name) of every public resource of the framework."""
    dump = subprocess.run(['aapt', 'dump', 'resources', apk], capture_output=True, text=True, check=True).stdout
    public = set()
    for m in re.finditer(r'spec resource 0x[0-9a-f]+ android:([a-z]+)/([^:]+): flags=0x([0-9a-f]+)', dump):
        if int(m.group(3), 16) & 0x40000000:
            public.add((m.group(1), m.group(2)))
    return public


def version(folder):
    m = re.search(r'-v(\d+)$', folder)
    return int(m.group(1)) if m else 0


def res_key(el):
    """(type, name) of a resource element of a values file"""
    tag = el.tagName
    if tag == 'item':
        kind = el.getAttribute('type')
    elif tag.endswith('array'):
        kind = 'array'
    elif tag == 'declare-styleable':
        kind = 'styleable'
    else:
        kind = tag
    return kind, el.getAttribute('name')


def elements(node, tag=None):
    return [c for c in node.childNodes if c.nodeType == c.ELEMENT_NODE and (tag is None or c.tagName == tag)]


def value_text(node):
    """the text of a simple value (None when it holds markup)"""
    if elements(node):
        return None
    return ''.join(c.data for c in node.childNodes if c.nodeType in (c.TEXT_NODE, c.CDATA_SECTION_NODE)).strip()


def remove(node):
    """removes node with the white space before it"""
    prev = node.previousSibling
    parent = node.parentNode
    if prev is not None and prev.nodeType == prev.TEXT_NODE and not prev.data.strip():
        parent.removeChild(prev)
    parent.removeChild(node)


class Fixer:
    def __init__(self, public, macros):
        self.public = public
        self.macros = macros
        self.dropped = []
        self.gone = set()  # (type, name) dropped with no older definition
        self.styleable_attrs = []  # (styleable, android attr) dropped from a declare-styleable

    def attr_ok(self, name):
        """an attribute name as written (android:foo or foo)"""
        return not name.startswith('android:') or ('attr', name[8:]) in self.public

    def value_ok(self, value):
        m = LOCAL_REF.match(value or '')
        if m and (m.group(1), m.group(2)) in self.gone:
            return False
        m = REF.match(value or '')
        if not m or m.group(2):  # no framework reference, or a private one (@*android:)
            return True
        kind = 'attr' if m.group(1) == '?' else (m.group(3) or 'attr')
        return (kind, m.group(4)) in self.public

    def macro(self, text):
        for _ in range(10):
            new = MACRO_REF.sub(lambda m: self.macros[m.group(1)], text)
            if new == text:
                break
            text = new
        return text

    def macros_in(self, node):
        changed = False
        for c in node.childNodes:
            if c.nodeType in (c.TEXT_NODE, c.CDATA_SECTION_NODE) and '@macro/' in c.data:
                c.data = self.macro(c.data)
                changed = True
            elif c.nodeType == c.ELEMENT_NODE:
                for k, v in list(c.attributes.items()):
                    if '@macro/' in v:
                        c.setAttribute(k, self.macro(v))
                        changed = True
                changed |= self.macros_in(c)
        return changed

    def values(self, path, where, base):
        """base: (type, name) the AAR defines for API <= 29, when this folder is for a newer API (else None)"""
        data = open(path, 'rb').read()
        doc = minidom.parseString(data)
        root = doc.documentElement
        changed = self.macros_in(root)
        for el in elements(root):
            tag = el.tagName
            if tag == 'macro':
                remove(el)
                changed = True
            elif tag == 'id' or tag == 'dimen' and re.match(r'^-?[0-9.]+%p?$', value_text(el) or ''):
                new = doc.createElement('item')
                new.setAttribute('type', tag)
                if tag == 'dimen':  # aapt v1 reads a <dimen> fraction only where a format says so
                    new.setAttribute('format', 'fraction')
                for k, v in el.attributes.items():
                    new.setAttribute(k, v)
                for c in list(el.childNodes):
                    new.appendChild(c)
                root.replaceChild(new, el)
                changed = True
            elif tag == 'declare-styleable':
                seen = set()
                for a in elements(el, 'attr'):
                    name = a.getAttribute('name')
                    if name in seen or not self.attr_ok(name):
                        self.dropped.append('%s: styleable %s attr %s' % (where, el.getAttribute('name'), name))
                        if name not in seen:
                            self.styleable_attrs.append((el.getAttribute('name'), name[8:]))
                        remove(a)
                        changed = True
                        continue
                    seen.add(name)
                    if name.startswith('android:') and (a.hasAttribute('format') or a.childNodes):
                        if a.hasAttribute('format'):
                            a.removeAttribute('format')
                        for c in list(a.childNodes):
                            a.removeChild(c)
                        changed = True
            elif tag == 'style':
                bad = [it for it in elements(el, 'item')
                       if not self.attr_ok(it.getAttribute('name')) or not self.value_ok(value_text(it))]
                if (bad and base is not None and res_key(el) in base) or not self.value_ok(el.getAttribute('parent')):
                    self.dropped.append('%s: style %s' % (where, el.getAttribute('name')))
                    if base is None or res_key(el) not in base:
                        self.gone.add(res_key(el))
                    remove(el)
                    changed = True
                    continue
                for it in bad:
                    self.dropped.append('%s: style %s item %s' % (where, el.getAttribute('name'),
                                                                   it.getAttribute('name')))
                    remove(it)
                    changed = True
            elif tag not in ('attr', 'eat-comment', 'skip'):
                bad = [c for c in [el] + elements(el) if not self.value_ok(value_text(c))]
                if bad:
                    self.dropped.append('%s: %s %s' % (where, tag, el.getAttribute('name')))
                    if base is None or res_key(el) not in base:
                        self.gone.add(res_key(el))
                    remove(el)
                    changed = True
        return doc.toxml(encoding='utf-8') if changed else data

    def xml(self, path, where, fallback):
        """(bytes of the file, or None when it is dropped; {name of an extra file: bytes})"""
        data = open(path, 'rb').read()
        text = data.decode('utf-8', 'replace')
        if 'android:' not in text and '@macro/' not in text and 'aapt:attr' not in text and '"@id/' not in text:
            return data, {}
        doc = minidom.parseString(data)
        root = doc.documentElement
        changed = self.macros_in(root)
        base = os.path.splitext(os.path.basename(path))[0]
        rtype = os.path.basename(os.path.dirname(path)).split('-')[0]
        decls = {k: v for k, v in root.attributes.items() if k.startswith('xmlns') and v != AAPT_NS}
        extra = {}
        bad = []
        bad_value = False

        def walk(el):
            nonlocal changed, bad_value
            for k, v in list(el.attributes.items()):
                if v.startswith('@id/'):  # aapt v1 does not know ids that come later in the layout
                    el.setAttribute(k, '@+' + v[1:])
                    changed = True
                if not k.startswith('xmlns') and (not self.attr_ok(k) or not self.value_ok(v)):
                    bad.append('<%s %s="%s">' % (el.tagName, k, v))
                    bad_value |= self.attr_ok(k)
                    el.removeAttribute(k)
                    changed = True
            for c in elements(el):
                if c.namespaceURI == AAPT_NS and c.localName == 'attr':
                    name = '%s__%d' % (base, len(extra))
                    sub = minidom.Document()
                    node = sub.importNode(elements(c)[0], True)
                    sub.appendChild(node)
                    for k, v in sorted(decls.items()):
                        if not node.hasAttribute(k):
                            node.setAttribute(k, v)
                    extra[name + '.xml'] = sub
                    walk(node)
                    el.setAttribute(c.getAttribute('name'), '@%s/%s' % (rtype, name))
                    remove(c)
                    changed = True
                else:
                    walk(c)
        walk(root)
        if bad and fallback or bad_value:
            self.dropped.append('%s: file (%s)' % (where, ' '.join(bad)))
            if not fallback:
                self.gone.add((rtype, base))
            return None, {}
        self.dropped += ['%s: %s' % (where, b) for b in bad]
        if extra:
            for k, v in list(root.attributes.items()):
                if v == AAPT_NS:
                    root.removeAttribute(k)
        return (doc.toxml(encoding='utf-8') if changed else data), {
            n: sub.toxml(encoding='utf-8') for n, sub in extra.items()}


def aar_names(aars, with_res=True):
    """the AARs of the main class path (those with an R.txt)"""
    return sorted(n for n in os.listdir(aars) if (os.path.isdir(os.path.join(aars, n, 'res')) or not with_res)
                  and os.path.exists(os.path.join(aars, n, 'R.txt'))
                  and os.path.getsize(os.path.join(aars, n, 'R.txt')) > 0)


def res(out, apk):
    aars = os.path.join(out, 'aars')
    dest = os.path.join(out, 'aar-res')
    names = aar_names(aars)
    key = hashlib.sha256(open(__file__, 'rb').read() + '\n'.join(names).encode() + apk.encode()).hexdigest()
    marker = os.path.join(dest, '.done')
    if os.path.exists(marker) and open(marker).read().strip() == key:
        return
    shutil.rmtree(dest, ignore_errors=True)
    macros = {}
    bases = {}  # AAR -> (type, name) defined in folders of API <= 29
    for n in names:
        base = bases[n] = set()
        top = os.path.join(aars, n, 'res')
        for folder in sorted(os.listdir(top)):
            if version(folder) > API:
                continue
            kind = folder.split('-')[0]
            for f in sorted(os.listdir(os.path.join(top, folder))):
                if kind != 'values':
                    base.add((kind, f.split('.')[0]))
                    continue
                doc = minidom.parse(os.path.join(top, folder, f))
                for el in elements(doc.documentElement):
                    base.add(res_key(el))
                    if el.tagName == 'macro':
                        macros[el.getAttribute('name')] = value_text(el)
    fx = Fixer(framework_public(apk), macros)

    def run(write):
        fx.dropped, fx.styleable_attrs = [], []
        for n in names:
            top = os.path.join(aars, n, 'res')
            for folder in sorted(os.listdir(top)):
                if not os.path.isdir(os.path.join(top, folder)):
                    continue
                kind = folder.split('-')[0]
                newer = version(folder) > API
                if write:
                    os.makedirs(os.path.join(dest, n, 'res', folder))
                for f in sorted(os.listdir(os.path.join(top, folder))):
                    src = os.path.join(top, folder, f)
                    dst = os.path.join(dest, n, 'res', folder, f)
                    where = '%s/%s/%s' % (n, folder, f)
                    if not f.endswith('.xml') or kind == 'raw':
                        if write:
                            shutil.copyfile(src, dst)
                        continue
                    if kind == 'values':
                        body, extra = fx.values(src, where, bases[n] if newer else None), {}
                    else:
                        body, extra = fx.xml(src, where, newer and (kind, f.split('.')[0]) in bases[n])
                    if body is None or not write:
                        continue
                    with open(dst, 'wb') as o:
                        o.write(body)
                    for x, b in extra.items():
                        with open(os.path.join(dest, n, 'res', folder, x), 'wb') as o:
                            o.write(b)
    # a resource dropped with no older definition takes along what refers to it
    while True:
        gone = set(fx.gone)
        run(False)
        if fx.gone == gone:
            break
    run(True)
    with open(os.path.join(dest, 'dropped.txt'), 'w') as o:
        o.write(''.join(d + '\n' for d in fx.dropped))
    with open(os.path.join(dest, 'styleable-attrs.txt'), 'w') as o:
        o.write(''.join('%s %s\n' % s for s in sorted(set(fx.styleable_attrs))))
    with open(marker, 'w') as o:
        o.write(key + '\n')


DECL = re.compile(r'public static final (int(?:\[\])?) (\w+)\s*=\s*(\{[^}]*\}|[^;]+);')


def parse_r(src):
    """{class: {field: (java type, value)}} of an aapt R.java, in file order"""
    src = re.sub(r'/\*.*?\*/', '', src, flags=re.S)
    classes = {}
    for m in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', src, re.S):
        classes[m.group(1)] = {d.group(2): (d.group(1), d.group(3).strip()) for d in DECL.finditer(m.group(2))}
    return classes


def write_r(path, pkg, classes):
    out = ['/* AUTO-GENERATED FILE. aapt, then build/aar_res.py. DO NOT MODIFY. */', '', 'package %s;' % pkg, '',
           'public final class R {']
    for cls, fields in classes.items():
        if not fields:
            continue
        out.append('    public static final class %s {' % cls)
        for name, (kind, value) in fields.items():
            if kind == 'int[]':
                value = '{ ' + ', '.join(value.strip('{} \n').replace(',', ' ').split()) + ' }'
            out.append('        public static final %s %s = %s;' % (kind, name, value))
        out.append('    }')
    out.append('}')
    with open(path, 'w') as o:
        o.write('\n'.join(out) + '\n')


def r(out, gen, packages):
    """From the R.java that aapt wrote for the manifest's package, writes R.java for that package and each of the
    packages (a:b:c; what aapt's --extra-packages would do, but in a fraction of the time): the framework attrs
    that aar_res.py took out of styleables are put back (ids from the AARs' R.txt, so that
    R.styleable.X_android_lStar exists for the AARs' classes); an AAR's R keeps just the symbols of its R.txt (as
    the Android build does), the app's R all; javadoc goes. Names the R.txt symbols that the generated R lacks."""
    aars = os.path.join(out, 'aars')
    ids = {}  # (styleable, android attr) -> id, from the R.txt styleables
    symbols = {}  # AAR package -> {class: [field]}
    for n in aar_names(aars, False):
        pkg = re.search(r'package="([^"]+)"', open(os.path.join(aars, n, 'AndroidManifest.xml')).read()).group(1)
        syms = symbols.setdefault(pkg, {})
        arrays = {}
        for line in open(os.path.join(aars, n, 'R.txt')).read().splitlines():
            p = line.split(' ', 3)
            if len(p) < 4:
                continue
            syms.setdefault(p[1], []).append(p[2])
            if p[0] == 'int[]' and p[1] == 'styleable':
                arrays[p[2]] = [x.strip() for x in p[3].strip(' {}').split(',') if x.strip()]
            elif p[0] == 'int' and p[1] == 'styleable' and '_android_' in p[2]:
                s, attr = p[2].rsplit('_android_', 1)
                if s in arrays and int(p[3]) < len(arrays[s]):
                    ids.setdefault((s, attr), int(arrays[s][int(p[3])], 16))
    wanted = [l.split() for l in open(os.path.join(out, 'aar-res', 'styleable-attrs.txt')).read().splitlines()]
    lacking = []
    made = [os.path.join(d, 'R.java') for d, _, files in os.walk(gen) if 'R.java' in files]
    assert len(made) == 1, made
    main_pkg = os.path.relpath(os.path.dirname(made[0]), gen).replace(os.sep, '.')
    classes = parse_r(open(made[0]).read())
    styleable = classes.get('styleable', {})
    for s, attr in wanted:
        if s not in styleable or '%s_android_%s' % (s, attr) in styleable or (s, attr) not in ids:
            continue
        ident = ids[(s, attr)]
        vals = [int(x, 16) for x in styleable[s][1].strip('{} \n').replace(',', ' ').split()]
        pos = sum(1 for v in vals if v < ident)
        vals.insert(pos, ident)
        styleable[s] = ('int[]', '{ ' + ', '.join('0x%08x' % v for v in vals) + ' }')
        longer = [t for t in styleable if t.startswith(s + '_') and styleable[t][0] == 'int[]']
        for f, (kind, value) in list(styleable.items()):
            if f.startswith(s + '_') and kind == 'int' and not any(f.startswith(t + '_') for t in longer):
                if int(value) >= pos:
                    styleable[f] = ('int', str(int(value) + 1))
        styleable['%s_android_%s' % (s, attr)] = ('int', str(pos))
    for pkg in sorted({main_pkg} | set(p for p in packages.split(':') if p)):
        mine = classes
        if pkg in symbols:
            mine = {}
            for cls in classes:
                names = symbols[pkg].get(cls, [])
                mine[cls] = {f: classes[cls][f] for f in names if f in classes[cls]}
            lacking += ['%s.R.%s.%s' % (pkg, cls, f) for cls, names in sorted(symbols[pkg].items())
                        for f in names if f not in classes.get(cls, {})]
        os.makedirs(os.path.join(gen, *pkg.split('.')), exist_ok=True)
        write_r(os.path.join(gen, *pkg.split('.'), 'R.java'), pkg, mine)
    with open(os.path.join(out, 'aar-res', 'r-lacking.txt'), 'w') as o:
        o.write(''.join(l + '\n' for l in lacking))
    if lacking:
        print('aar_res.py: the generated R lacks %d symbols of the AARs\' R.txt (%s), see %s' % (
            len(lacking), ', '.join(lacking[:3]), os.path.join(out, 'aar-res', 'r-lacking.txt')), file=sys.stderr)


if __name__ == '__main__':
    {'res': res, 'r': r}[sys.argv[1]](*sys.argv[2:])
