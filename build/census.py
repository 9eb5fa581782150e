"""Reads a census build log (build/census.sh) and prints errors per file and totals."""
import os, re, sys, collections

base, log = sys.argv[1], sys.argv[2]
src = os.path.join(base, 'src', 'main', 'java')

# simple names and packages declared in Kotlin, for Java errors that only miss a Kotlin class
kt_names, kt_packages = set(), set()
decl = re.compile(r'^\s*(?:(?:public|internal|private|open|abstract|sealed|data|enum|inner|annotation|value|fun|final)\s+)*(?:class|interface|object)\s+([A-Za-z_][A-Za-z0-9_]*)', re.M)
for root in (src, os.path.join(base, 'stubs')):
    for d, _, files in os.walk(root):
        for f in files:
            if f.endswith('.kt'):
                text = open(os.path.join(d, f), encoding='utf-8', errors='replace').read()
                kt_names.update(decl.findall(text))
                kt_names.add(f[:-3].replace('.', '') + 'Kt')
                m = re.search(r'^package\s+([\w.]+)', text, re.M)
                if m:
                    kt_packages.add(m.group(1))

def rel(path):
    i = path.find('/build-src/')
    if i >= 0:
        return path[i + len('/build-src/'):]
    return os.path.relpath(path, base)

kotlin = collections.OrderedDict()
java = collections.defaultdict(list)  # file -> [(message, kotlin_only)]
seen = set()
lines = open(log, encoding='utf-8', errors='replace').read().splitlines()
kt_err = re.compile(r'^\[ERROR\] file://(\S+?\.kt):(\d+):(\d+) (.*)$')
java_err = re.compile(r'^\[(?:ERROR|WARNING)\] (/\S+?\.java):\[(\d+),(\d+)\] (.*)$')
for i, line in enumerate(lines):
    m = kt_err.match(line)
    if m:
        key = m.group(0)
        if key not in seen:
            seen.add(key)
            kotlin.setdefault(rel(m.group(1)), []).append(m.group(4))
        continue
    m = java_err.match(line)
    if m:
        key = m.group(0)
        if key in seen:
            continue
        seen.add(key)
        msg = m.group(4)
        follow = ' '.join(lines[i + 1:i + 3])
        only_kt = False
        pm = re.match(r'package ([\w.]+) does not exist', msg)
        if pm and pm.group(1) in kt_packages:
            only_kt = True
        if msg.startswith('cannot find symbol'):
            sm = re.search(r'symbol:\s+(?:class|variable|method)\s+(\w+)', follow)
            if sm and sm.group(1) in kt_names:
                only_kt = True
        if msg.startswith('static import only from classes') or msg.startswith('cannot access'):
            only_kt = True
        java[rel(m.group(1))].append((msg, only_kt))

print('== Kotlin errors per file ==')
for f, errs in sorted(kotlin.items(), key=lambda kv: (-len(kv[1]), kv[0])):
    print(f'{len(errs):6d}  {f}')
print('== Java errors per file (k = errors that only miss a Kotlin-declared class) ==')
for f, errs in sorted(java.items(), key=lambda kv: (-len(kv[1]), kv[0])):
    print(f'{len(errs):6d}  k={sum(1 for _, k in errs if k):<5d} {f}')
kt_total = sum(len(e) for e in kotlin.values())
j_all = [k for errs in java.values() for _, k in errs]
java_kt_only_files = sum(1 for errs in java.values() if all(k for _, k in errs))
print('== Totals ==')
print(f'Kotlin: {kt_total} errors in {len(kotlin)} files')
print(f'Java:   {len(j_all)} errors in {len(java)} files; {sum(j_all)} of them only miss a Kotlin-declared class; '
      f'{java_kt_only_files} files have no other error')
if not any('BUILD FAILURE' in l or 'BUILD SUCCESS' in l for l in lines):
    print('census: the build log looks incomplete; see', log)
