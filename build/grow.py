"""Grows build-files.txt: the files of src/main/java that compile, with all that they use.

Usage: python3 build/grow.py [census folder, default target/census]
Starts from the files with no error of their own in the census (build/census.sh; Java files whose only
errors miss a Kotlin-declared class count as candidates), then compiles the candidates alone, drops each
file that has an error, and repeats until the set compiles. Writes build-files.txt (sorted). GROW_FROM=<list> starts from an earlier
round's list (e.g. <census folder>/grow/files.txt) instead of every candidate.
"""
import glob, os, re, shutil, subprocess, sys

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
census = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(base, 'target', 'census'))
src = os.path.join(base, 'src', 'main', 'java')
work = os.path.join(census, 'grow')
os.makedirs(work, exist_ok=True)
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))

kt_err = re.compile(r'^\[ERROR\] file://\S*?/build-src/(\S+?\.kt):\d+:\d+ ')
java_err = re.compile(r'^\[(?:ERROR|WARNING)\] \S*?/build-src/(\S+?\.java):\[\d+,\d+\] (.*)$')


def errors(log, kotlin_only_ok=False):
    bad = set()
    lines = open(log, encoding='utf-8', errors='replace').read().splitlines()
    for line in lines:
        m = kt_err.match(line)
        if m:
            bad.add(m.group(1))
            continue
        m = java_err.match(line)
        if m:
            bad.add(m.group(1))
    return bad, lines


def pattern(glob):
    return re.compile('^' + re.escape(glob).replace(r'\*\*/', '(.*/)?').replace(r'\*\*', '.*').replace(r'\*', '[^/]*') + '$')


left_out = [pattern(line.split('\t')[0].strip()) for line in open(os.path.join(base, 'build', 'left-out.txt'))
            if line.strip() and not line.startswith('#')]
every = sorted(os.path.relpath(os.path.join(d, f), src)
               for d, _, fs in os.walk(src) for f in fs if f.endswith(('.kt', '.java')))
# census: drop files with errors; Java files are judged later, in a build where Kotlin compiled
bad, _ = errors(os.path.join(census, 'census.log'))
candidates = [f for f in every if (f not in bad or f.endswith('.java')) and not any(p.match(f) for p in left_out)]
java_bad_in_census = {f for f in bad if f.endswith('.java')}
if os.environ.get('GROW_FROM'):  # resume from an earlier round's list
    listed = set(open(os.environ['GROW_FROM']).read().split())
    candidates = [f for f in candidates if f in listed]
print(f'grow: {len(every)} files, {len(candidates)} candidates')
round_ = 0
while True:
    round_ += 1
    listing = os.path.join(work, 'files.txt')
    open(listing, 'w').write('\n'.join(candidates) + '\n')
    # no class of an earlier round may stand in for a dropped file: clear the output (build/aars.sh puts the
    # AARs' classes back)
    shutil.rmtree(os.path.join(work, 'classes'), ignore_errors=True)
    for done in glob.glob(os.path.join(work, 'aars', '*', '.done')):
        os.remove(done)
    log = os.path.join(work, f'round{round_}.log')
    with open(log, 'w') as out:
        rc = subprocess.call(['mvn', '-B', f'-Dbuild.dir={work}', f'-Dbuild.files={listing}', 'compile'],
                             cwd=base, stdout=out, stderr=subprocess.STDOUT)
    if rc == 0:
        break
    failed, lines = errors(log)
    failed &= set(candidates)
    if not failed:
        # a failure with no file to blame (e.g. javac never ran): drop Java files that failed in the census
        failed = java_bad_in_census & set(candidates)
        if not failed:
            sys.exit(f'grow: the build fails for another reason, see {log}')
        java_bad_in_census = set()
    print(f'grow: round {round_}: {len(failed)} files dropped')
    candidates = [f for f in candidates if f not in failed]
open(os.path.join(base, 'build-files.txt'), 'w').write('\n'.join(candidates) + '\n')
print(f'grow: {len(candidates)} files compile; written to build-files.txt')
