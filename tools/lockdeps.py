#!/usr/bin/env python3
"""Compute a flat, Gradle-like (highest version wins) dependency list for Google-hosted
Android artifacts (androidx.*, com.google.android.material, com.android.*, android.arch.*),
reading their POMs from the local Maven repository and downloading missing POMs with mvn.

Usage: lockdeps.py roots.txt > deps.txt
roots.txt lines: group:artifact:version[:scope]   (scope: compile (default) | test)
Output lines: group:artifact:version:type:scope   (type aar|jar; scope compile|test)
External (non-Google) artifacts are printed too (type jar) with the highest version requested;
they are meant to be declared normally (transitive) in the pom.
"""
import os, re, sys, subprocess, tempfile, xml.etree.ElementTree as ET

M2 = os.path.expanduser(os.environ.get('M2_REPO', '~/.m2/repository'))
# walked (flattened, declared with a wildcard exclusion): every Android artifact; plain Java groups are left to Maven
PLAIN = re.compile(r'^(com\.squareup|com\.google\.code\.|com\.google\.dagger|javax\.|com\.google\.guava|com\.google\.errorprone|com\.google\.j2objc|org\.checkerframework|com\.googlecode\.|io\.reactivex$|net\.lingala|org\.igniterealtime|org\.jxmpp|org\.minidns|org\.jetbrains|junit|org\.hamcrest|xpp3|org\.ogce)')
class _Walk:
    def match(self, g):
        return not PLAIN.match(g)
GOOGLE = _Walk()
NS = '{http://maven.apache.org/POM/4.0.0}'

def pom_path(g, a, v):
    return os.path.join(M2, g.replace('.', '/'), a, v, f'{a}-{v}.pom')

def fetch_poms(gavs):
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not gavs:
        return
    d = tempfile.mkdtemp()
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>'
                   '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
                   for g, a, v in gavs)
    open(os.path.join(d, 'pom.xml'), 'w').write(
        '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
        '<groupId>x</groupId><artifactId>x</artifactId><version>1</version><packaging>pom</packaging>'
        f'<dependencies>{deps}</dependencies></project>')
    subprocess.run(['mvn', '-B', '-q', '-f', os.path.join(d, 'pom.xml'), 'dependency:resolve'],
                   stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)

def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ''))
        else:
            # pre-release qualifiers sort below release
            out.append((0 if re.match(r'(alpha|beta|rc|dev)', p) else 1, 0, p))
    out.append((1, 0, ''))
    return out

def clean_version(v):
    v = v.strip()
    m = re.match(r'^\[([^,\]]+)\]$', v)
    if m:
        return m.group(1)
    m = re.match(r'^[\[(]([^,]*),', v)  # range: take lower bound
    if m and m.group(1):
        return m.group(1)
    return v

cache = {}
NOPOM = {}
def read_pom(g, a, v):
    key = (g, a, v)
    if key in cache:
        return cache[key]
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        cache[key] = None
        return None
    root = ET.parse(p).getroot()
    def t(el, name):
        x = el.find(NS + name)
        return x.text.strip() if x is not None and x.text else None
    packaging = t(root, 'packaging') or 'jar'
    props = {'project.version': v, 'version': v, 'pom.version': v}
    pe = root.find(NS + 'properties')
    if pe is not None:
        for c in pe:
            props[c.tag.replace(NS, '')] = (c.text or '').strip()
    def sub(s):
        return re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s) if s else s
    deps = []
    de = root.find(NS + 'dependencies')
    if de is not None:
        for d in de.findall(NS + 'dependency'):
            scope = t(d, 'scope') or 'compile'
            if scope not in ('compile', 'runtime') or (t(d, 'optional') == 'true'):
                continue
            dv = sub(t(d, 'version'))
            if not dv:
                continue
            deps.append((sub(t(d, 'groupId')), sub(t(d, 'artifactId')), clean_version(dv), t(d, 'type') or 'jar'))
    cache[key] = (packaging, deps)
    return cache[key]

def main():
    roots = []
    for line in open(sys.argv[1]):
        line = line.split('#')[0].strip()
        if not line:
            continue
        parts = line.split(':')
        roots.append((parts[0], parts[1], parts[2], parts[3] if len(parts) > 3 else 'compile'))
        if len(parts) > 4:  # a fifth field names the type of an artifact whose POM is not served
            NOPOM[(parts[0], parts[1], parts[2])] = parts[4]
    best = {}
    forced = {}
    for g, a, v, s in roots:
        forced[(g, a)] = v
    attempted = set()
    while True:
        # closure with current best versions; scope: compile wins over test
        sel = {}
        missing = set()
        stack = [(g, a, v, s) for g, a, v, s in roots]
        while stack:
            g, a, v, s = stack.pop()
            ga = (g, a)
            v = forced.get(ga) or max([v] + ([best[ga]] if ga in best else []), key=vkey)
            if ga not in best or vkey(v) > vkey(best[ga]):
                best[ga] = v
            prev = sel.get(ga)
            if prev and prev[0] == v and (prev[1] == 'compile' or s == 'test'):
                continue
            sel[ga] = (v, 'compile' if s == 'compile' or (prev and prev[1] == 'compile') else 'test')
            if not GOOGLE.match(g):
                continue  # external: Maven resolves its transitive deps itself
            info = read_pom(g, a, v)
            if info is None:
                missing.add((g, a, v))
                continue
            for dg, da, dv, dt in info[1]:
                stack.append((dg, da, dv, sel[ga][1]))
        todo = missing - attempted
        if todo:
            fetch_poms(sorted(todo))
            attempted |= todo
            for m in todo:
                cache.pop(m, None)
            continue
        if all(sel[ga][0] == best[ga] for ga in sel):
            break
    for m in sorted(missing - set(NOPOM)):
        print('MISSING POM', ':'.join(m), file=sys.stderr)
    # order: dependents before their dependencies (Gradle's resource-overlay priority), roots in given order
    edges = {}
    for (g, a), (v, sc) in sel.items():
        info = read_pom(g, a, v) if GOOGLE.match(g) else None
        edges[(g, a)] = [(dg, da) for dg, da, dv, dt in (info[1] if info else []) if (dg, da) in sel]
    order, seen = [], set()
    def visit(ga):
        if ga in seen:
            return
        seen.add(ga)
        for d in edges.get(ga, []):
            visit(d)
        order.append(ga)
    for g, a, v, s in reversed(roots):
        visit((g, a))
    for ga in sorted(sel, reverse=True):
        visit(ga)
    order.reverse()
    print('# generated by tools/lockdeps.py from tools/deps.roots: group:artifact:version:type:scope')
    print('# order: dependents before dependencies, earlier roots first (resource overlay priority for aapt)')
    for (g, a) in order:
        v, s = sel[(g, a)]
        if GOOGLE.match(g):
            info = read_pom(g, a, v)
            typ = NOPOM.get((g, a, v), 'MISSING') if info is None else ('aar' if info[0] == 'aar' else ('pom' if info[0] == 'pom' else 'jar'))
        else:
            typ = 'ext'
        print(f'{g}:{a}:{v}:{typ}:{s}')

main()
