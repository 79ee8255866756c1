#!/usr/bin/env python3
"""Build step before compiling (generate-sources): Android libraries, resources and the source copy.

usage: prep.py BASEDIR TARGETDIR ANDROID_ALL_JAR

1. Unpacks each AAR that maven copied to target/aar-files: classes.jar and libs/*.jar into
   target/classes, the rest (res, R.txt, manifest) into target/aar/<name>.
2. Rewrites each AAR's res into target/res-v1/<name> for Debian's aapt (v1), which rejects a few
   newer constructs (<id>, <macro>, fraction dimens, format= on android: attrs, forward @id/), and
   builds target/res-v1/stub.apk, a tiny "android" package that gives the API 30+ framework names
   the libraries use (android:lStar, @android:color/system_*) their real ids from android-all.
3. Links src/main/res with the libraries' res: target/app.ap_ (what Robolectric loads) and R.java.
4. Writes R for each library package that has no R in the tree: an AAR's R from its R.txt, a
   project package's R with the fields its files use, all with the app's ids.
5. Copies src/main/java, less the files listed in left-out.txt, to target/build-src.
6. Writes the build's copy of MapStatesModule.kt with only the bindings of the map states that are
   built, so the states can come in one by one.
7. Writes FAMApp_HiltComponents.java, the Hilt component tree that dagger-compiler turns into
   DaggerFAMApp_HiltComponents_SingletonC, to target/generated-sources/hilt, less the injectors and
   modules whose classes are not built yet, so the component grows as they come in.
"""
import os, re, shutil, subprocess, sys, zipfile

base, target, android_all = sys.argv[1:4]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
aars, resv1, gen = f'{target}/aar', f'{target}/res-v1', f'{target}/generated-sources/r'
src = f'{base}/src/main/java'


def unpack_aars():
    libs = []
    os.makedirs(f'{target}/classes', exist_ok=True)
    for f in sorted(os.listdir(f'{target}/aar-files')):
        if not f.endswith('.aar'):
            continue
        name = f[:-4]
        out = f'{aars}/{name}'
        libs.append(out)
        if os.path.exists(f'{out}/.done'):
            continue
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(f'{target}/aar-files/{f}') as z:
            z.extractall(out)
        for jar in [f'{out}/classes.jar'] + [f'{out}/libs/{j}' for j in os.listdir(f'{out}/libs')] \
                if os.path.isdir(f'{out}/libs') else [f'{out}/classes.jar']:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for n in z.namelist():
                        if not n.endswith('/') and not re.match(r'META-INF/.*\.(SF|RSA|DSA)$', n):
                            z.extract(n, f'{target}/classes')
        open(f'{out}/.done', 'w').close()
    # Classes compiled by an earlier build are removed, so a file taken out of the build can't
    # be satisfied by its stale class; only the libraries' classes stay.
    keep = set()
    for lib in libs:
        for jar in [f'{lib}/classes.jar'] + ([f'{lib}/libs/{j}' for j in os.listdir(f'{lib}/libs')]
                                             if os.path.isdir(f'{lib}/libs') else []):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    keep.update(os.path.normpath(f'{target}/classes/{n}') for n in z.namelist())
    for root, _, files in os.walk(f'{target}/classes'):
        for f in files:
            if os.path.join(root, f) not in keep:
                os.remove(os.path.join(root, f))
    return libs


def framework_names():
    """Names that Debian's framework-res (API 29) holds, cached."""
    cache = f'{target}/framework-names.txt'
    if not os.path.exists(cache):
        out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
        names = sorted(set(re.findall(r'spec resource 0x[0-9a-f]+ android:(\w+/\w+)', out)))
        open(cache, 'w').write('\n'.join(names))
    return set(open(cache).read().split())


def android_all_ids():
    out = subprocess.run(['javap', '-constants', '-cp', android_all, 'android.R$attr', 'android.R$color'],
                         capture_output=True, text=True).stdout
    ids, kind = {}, None
    for line in out.splitlines():
        m = re.search(r'class android\.R\$(\w+)', line)
        if m:
            kind = m.group(1)
        m = re.search(r'public static final int (\w+) = (-?\d+);', line)
        if m and kind:
            ids[f'{kind}/{m.group(1)}'] = int(m.group(2)) & 0xffffffff
    return ids


def rewrite_res(libs):
    """Copies each library's res, rewritten for aapt v1. Returns the rewritten dirs and the framework
    names (attr/x, color/x) they use."""
    used, dirs = set(), []
    for lib in libs:
        res = f'{lib}/res'
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        out = f'{resv1}/{os.path.basename(lib)}'
        dirs.append(out)
        macros = {}
        files = []
        for d in sorted(os.listdir(res)):
            for f in sorted(os.listdir(f'{res}/{d}')):
                text = open(f'{res}/{d}/{f}', 'rb').read()
                files.append((d, f, text))
                if d.startswith('values') and f.endswith('.xml'):
                    for m in re.finditer(rb'<macro name="([^"]+)">([^<]*)</macro>', text):
                        macros[m.group(1)] = m.group(2)
        for d, f, text in files:
            os.makedirs(f'{out}/{d}', exist_ok=True)
            if f.endswith('.xml'):
                text = rewrite_xml(d, text, macros)
                for m in re.finditer(rb'(?:name="android:|\?android:(?:attr/)?)(\w+)', text):
                    used.add('attr/' + m.group(1).decode())
                for m in re.finditer(rb'android:(\w+)=', text):
                    used.add('attr/' + m.group(1).decode())
                for m in re.finditer(rb'@android:color/(\w+)', text):
                    used.add('color/' + m.group(1).decode())
            open(f'{out}/{d}/{f}', 'wb').write(text)
    return dirs, used


def rewrite_xml(d, text, macros):
    if d.startswith('values'):
        text = re.sub(rb'<id name="([^"]+)"\s*/>', rb'<item type="id" name="\1"/>', text)
        text = re.sub(rb'<id name="([^"]+)">[^<]*</id>', rb'<item type="id" name="\1"/>', text)
        text = re.sub(rb'\s*<macro name="[^"]+">[^<]*</macro>', b'', text)
        text = re.sub(rb'<dimen name="([^"]+)">([^<]*%)</dimen>',
                      rb'<item type="dimen" format="fraction" name="\1">\2</item>', text)
        text = re.sub(rb'<attr( [^>]*)? format="[^"]*"([^>]*name="android:)', rb'<attr\1\2', text)
        text = re.sub(rb'(<attr name="android:\w+")\s+format="[^"]*"', rb'\1', text)
    else:
        text = text.replace(b'"@id/', b'"@+id/')
    for _ in range(5):
        if b'@macro/' not in text:
            break
        text = re.sub(rb'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    return text


def build_stub(used):
    """A tiny 'android' package for the framework names newer than API 29."""
    have, ids = framework_names(), android_all_ids()
    need = sorted(n for n in used if n not in have and n in ids)
    stub = f'{resv1}/stub'
    os.makedirs(f'{stub}/res/values', exist_ok=True)
    open(f'{stub}/AndroidManifest.xml', 'w').write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    body = []
    for n in need:
        kind, name = n.split('/')
        if kind == 'attr':
            body.append(f'<attr name="{name}" format="{"float" if name == "lStar" else "reference|color|dimension|float|integer|string|boolean|enum|flags|fraction"}"/>')
        else:
            body.append(f'<color name="{name}">#00000000</color>')
        body.append(f'<public type="{kind}" name="{name}" id="0x{ids[n]:08x}"/>')
    open(f'{stub}/res/values/values.xml', 'w').write('<resources>\n' + '\n'.join(body) + '\n</resources>\n')
    run(['aapt', 'package', '-f', '-x', '-M', f'{stub}/AndroidManifest.xml', '-S', f'{stub}/res',
         '-F', f'{resv1}/stub.apk'])


def run(cmd):
    p = subprocess.run(cmd, capture_output=True, text=True)
    noise = re.compile(r'entry index\(\d+\) is beyond|entry count inconsistent|Package not found for resource|'
                       r'warning: string .* has no default translation|^\s*$|Unable to add .*: file already in archive|'
                       r'Duplicate file|Only the first will be included|/res/.*: (Original|Duplicate)|'
                       r'skipping|ignored')
    msg = '\n'.join(l for l in (p.stdout + p.stderr).splitlines() if not noise.search(l))
    if p.returncode != 0:
        sys.exit(f'{" ".join(cmd[:3])} failed:\n{msg}')


def link(dirs):
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', f'{base}/src/main/AndroidManifest.xml',
           '-I', f'{resv1}/stub.apk', '-I', FRAMEWORK, '-S', f'{base}/src/main/res']
    for d in dirs:
        cmd += ['-S', d]
    if os.path.isdir(f'{base}/src/main/assets'):
        cmd += ['-A', f'{base}/src/main/assets']
    cmd += ['-J', gen, '--output-text-symbols', target, '-F', f'{target}/app.ap_']
    run(cmd)


def read_symbols(path):
    syms = {}
    for line in open(path):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            syms[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return syms


def write_r(package, fields):
    """fields: {(type, name): (javatype, value)}"""
    out = [f'package {package};\n', 'public final class R {']
    for kind in sorted({k for k, _ in fields}):
        out.append(f'  public static final class {kind} {{')
        for (k, n), (jt, v) in sorted(fields.items()):
            if k == kind:
                out.append(f'    public static {"final " if jt == "int" else ""}{jt} {n} = {v};')
        out.append('  }')
    out.append('}\n')
    d = f'{gen}/{package.replace(".", "/")}'
    os.makedirs(d, exist_ok=True)
    open(f'{d}/R.java', 'w').write('\n'.join(out))


def library_r(libs, sources):
    app = read_symbols(f'{target}/R.txt')
    in_tree = {os.path.dirname(os.path.relpath(p, src)).replace('/', '.') for p in sources
               if os.path.basename(p) == 'R.java'}
    done = {'lt.bratero.fieldsareameasure'} | in_tree
    for lib in libs:
        rtxt, man = f'{lib}/R.txt', f'{lib}/AndroidManifest.xml'
        if not os.path.exists(rtxt) or not os.path.getsize(rtxt) or not os.path.exists(man):
            continue
        package = re.search(r'package="([^"]+)"', open(man).read()).group(1)
        if package in done:
            continue
        done.add(package)
        fields = {}
        for key in read_symbols(rtxt):
            if key in app:
                fields[key] = app[key]
        write_r(package, fields)
    # Project packages whose R is generated: the fields their files use.
    uses = {}
    for p in sources:
        if not p.endswith(('.java', '.kt')):
            continue
        text = open(p, encoding='utf-8', errors='replace').read()
        pkg = re.search(r'^package\s+([\w.]+)', text, re.M)
        targets = set(re.findall(r'^import\s+([\w.]+)\.R\b', text, re.M))
        if pkg and re.search(r'(?<![\w.])R\.\w+\.\w+', text):
            targets.add(pkg.group(1))
        for t in targets - done:
            uses.setdefault(t, set()).update(re.findall(r'(?<![\w])R\.(\w+)\.(\w+)', text))
    for package, refs in uses.items():
        fields = {}
        for kind, name in refs:
            if (kind, name) in app:
                fields[(kind, name)] = app[(kind, name)]
                if kind == 'styleable':
                    for key, val in app.items():
                        if key[0] == 'styleable' and key[1].startswith(name + '_'):
                            fields[key] = val
        write_r(package, fields)


HILT_COMPONENTS = 'lt/bratero/fieldsareameasure/FAMApp_HiltComponents.java'
MAP_STATES_MODULE = 'lt/bratero/fieldsareameasure/di/fragment/MapStatesModule.kt'


def copy_sources():
    left = set()
    if os.path.exists(f'{base}/left-out.txt'):
        for line in open(f'{base}/left-out.txt'):
            line = line.strip()
            if line and not line.startswith('#'):
                left.add(os.path.normpath(f'{base}/{line}'))
    out = f'{target}/build-src'
    shutil.rmtree(out, ignore_errors=True)
    copied = []
    for root, _, files in os.walk(src):
        for f in files:
            p = os.path.normpath(f'{root}/{f}')
            if p in left or p == os.path.normpath(f'{src}/{HILT_COMPONENTS}'):
                continue
            dest = f'{out}/{os.path.relpath(p, src)}'
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.link(p, dest)
            copied.append(p)
    return copied


def built_class(out, name):
    """Whether the class `name` (fully qualified) is in the build copy: its own file, or declared in
    a Kotlin file of its package."""
    d = f'{out}/{os.path.dirname(name.replace(".", "/"))}'
    simple = name.rsplit('.', 1)[-1]
    if os.path.exists(f'{d}/{simple}.java') or os.path.exists(f'{d}/{simple}.kt'):
        return True
    decl = re.compile(rf'^\s*(?:[\w ]*\s)?(?:class|interface|object)\s+{simple}\b', re.M)
    return os.path.isdir(d) and any(f.endswith('.kt') and decl.search(open(f'{d}/{f}', encoding='utf-8').read())
                                    for f in os.listdir(d))


def map_states_module():
    """The build's copy of MapStatesModule keeps the @Binds functions (and imports) of the states
    that are built only; once every state builds it is the file itself."""
    dest = f'{target}/build-src/{MAP_STATES_MODULE}'
    if not os.path.exists(dest):
        return
    text = open(f'{src}/{MAP_STATES_MODULE}', encoding='utf-8').read()
    imports = dict((m.group(2), m.group(1)) for m in re.finditer(r'^import ([\w.]+\.(\w+))$', text, re.M))
    fun = re.compile(r'\n(?:[ \t]*/\*\*(?:(?!\*/).)*\*/\n)?[ \t]*@Binds\n(?:[ \t]*@[^\n]*\n)*'
                     r'[ \t]*abstract fun \w+\(\w+: (\w+)\): \w+\n', re.S)
    dropped = set()

    def keep(m):
        state = m.group(1)
        if state in imports and not built_class(f'{target}/build-src', imports[state]):
            dropped.add(state)
            return ''
        return m.group(0)
    text = fun.sub(keep, text)
    for state in dropped:
        text = re.sub(rf'^import [\w.]+\.{state}\n', '', text, flags=re.M)
    os.remove(dest)  # a hard link to the source: write a new file, never through the link
    open(dest, 'w', encoding='utf-8').write(text)


def hilt_components():
    """The component tree less what can't be bound yet; the build's copy of the tree always comes
    from here. A project module or entry point (injector) whose class is not built is taken out.
    While a component or one above it lacks one of its project modules (a view model's own modules
    aside), its view-model modules are taken out too, and so is each entry point whose members
    injector asks for a type that such a missing module provides (or that has no members injector
    to tell)."""
    out = f'{target}/build-src'
    shutil.rmtree(f'{target}/generated-sources/hilt', ignore_errors=True)
    shutil.rmtree(f'{target}/generated-sources/dagger', ignore_errors=True)
    if not os.path.exists(f'{out}/lt/bratero/fieldsareameasure/Hilt_FAMApp.java'):
        return
    text = open(f'{src}/{HILT_COMPONENTS}').read()

    def built(name):
        return built_class(out, name)

    project = {m.group(1).rsplit('.', 1)[-1]: m.group(1)
               for m in re.finditer(r'^import (lt\.bratero\.[\w.]+);\n', text, re.M)}
    project['FAMApp_GeneratedInjector'] = 'lt.bratero.fieldsareameasure.FAMApp_GeneratedInjector'
    comps = {}
    for m in re.finditer(r'@(?:Sub)?[Cc]omponent(\((?:[^()]|\([^()]*\))*\))?\s*(?:@\w+\s*)*'
                         r'public abstract static class (\w+) implements ([^{]+)\{', text):
        modules = re.findall(r'(\w+)(?:\.\w+)?\.class', m.group(1) or '')
        comps[m.group(2)] = (modules, [t.strip() for t in m.group(3).split(',')])
    parent = {c[:-len('BuilderModule')]: name for name, (modules, _) in comps.items()
              for c in modules if c.endswith('CBuilderModule')}

    def incomplete(comp):
        modules = comps[comp][0]
        return any(n in project and not n.endswith('_HiltModules') and not built(project[n]) for n in modules) or \
            (comp in parent and incomplete(parent[comp]))

    def provisions(module):
        """(type, parameter types) of each provider method of a module's source."""
        path = f'{src}/{project[module].replace(".", "/")}'
        path = next((f'{path}{e}' for e in ('.kt', '.java') if os.path.exists(f'{path}{e}')), None)
        if not path:
            return []
        found = []
        for m in re.finditer(r'@(?:Provides|Binds)\b[^{=]*?fun\s+\w+\s*\(((?:[^()]|\([^()]*\))*)\)\s*(?::\s*([\w.]+)|=\s*([\w.]+)\s*[({])',
                             open(path, encoding='utf-8').read()):
            params = re.findall(r'\w+\s*:\s*([\w.]+)', m.group(1))
            found.append(((m.group(2) or m.group(3)).rsplit('.', 1)[-1], [t.rsplit('.', 1)[-1] for t in params]))
        return found

    def chain(comp):
        return [comp] + (chain(parent[comp]) if comp in parent else [])

    def unavailable(comp):
        """Types that a missing project module of this component or one above it would provide,
        and those that the built modules provide only from them."""
        mods = [n for c in chain(comp) for n in comps[c][0] if n in project and not n.endswith('_HiltModules')]
        missing = {t for n in mods if not built(project[n]) for t, _ in provisions(n)}
        have = [p for n in mods if built(project[n]) for p in provisions(n)]
        grew = True
        while grew:
            grew = False
            for t, params in have:
                if t not in missing and any(x in missing for x in params):
                    missing.add(t)
                    grew = True
        return missing - {t for t, params in have if not any(x in missing for x in params)}

    def needs(injector):
        """The types a screen's members injector asks for, or None when there is none to read."""
        path = f'{out}/{project[injector].replace(".", "/")}'.replace('_GeneratedInjector', '_MembersInjector.java')
        if not os.path.exists(path):
            return None
        return {t.rsplit('.', 1)[-1] for t in re.findall(r'Provider<([\w.]+)', open(path, encoding='utf-8').read())}

    drop = {n for n in project if not built(project[n])}
    for comp, (modules, supers) in comps.items():
        if incomplete(comp):
            missing = unavailable(comp)
            for n in supers + modules:
                if n in project and n.endswith('_HiltModules'):
                    drop.add(n)
                elif n in project and n in supers:
                    wanted = needs(n)
                    if wanted is None or wanted & missing:
                        drop.add(n)
    for name in drop:
        text = re.sub(rf'^import [\w.]+\.{name};\n', '', text, flags=re.M)
        text = re.sub(rf',\s*{name}(?:\.\w+)?\.class\b|\b{name}(?:\.\w+)?\.class,\s*|\b{name}(?:\.\w+)?\.class\b', '', text)
        text = re.sub(rf',\s*{name}\b(?!\.)|\b{name},\s*', '', text)
    text = re.sub(r'modules = \{\s*\}|modules =\s*\)', lambda m: 'modules = {}' if '{' in m.group(0) else 'modules = {}\n  )', text)
    os.makedirs(f'{target}/generated-sources/hilt/{os.path.dirname(HILT_COMPONENTS)}')
    open(f'{target}/generated-sources/hilt/{HILT_COMPONENTS}', 'w').write(text)


def main():
    libs = unpack_aars()
    dirs, used = rewrite_res(libs)
    build_stub(used)
    link(dirs)
    sources = copy_sources()
    library_r(libs, sources)
    map_states_module()
    hilt_components()


main()
