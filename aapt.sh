#!/usr/bin/env bash
# Builds the resource table with Debian's aapt, run by Maven before compiling:
# - puts the AARs' classes into target/classes (Maven puts no AAR on a class path);
# - writes src/main/res/values/public.xml, which pins each resource that res/ and the libraries'
#   res/ define to the id the committed R.java gives it (others get ids past R's);
# - makes target/resources.ap_ (read by Robolectric) and the libraries' R classes, whose ids are
#   the app's since they come from the same table. The app's own R.java is the committed one.
set -euo pipefail
cd "$(dirname "$0")"
T=target
A=$T/aar
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/generated-sources/aapt $T/assets
for l in photoview stickylistheaders monitor; do
	rm -rf $A/$l && mkdir -p $A/$l && unzip -qo $A/$l.* -d $A/$l
done
rm -rf $A/pulltorefresh && mkdir -p $A/pulltorefresh && unzip -qo $A/pulltorefresh.apklib -d $A/pulltorefresh
for l in photoview stickylistheaders; do
	unzip -qo $A/$l/classes.jar -d $T/classes -x 'META-INF/*'
done
RES="src/main/res $A/stickylistheaders/res $A/pulltorefresh/res"
python3 - $RES <<'PY'
import os, re, sys
r = open('src/main/java/com/lanrelor/changhai/hospital/R.java', encoding='utf-8').read()
ids, kind = {}, None
for line in r.splitlines():
    m = re.search(r'class (\w+) \{', line)
    if m:
        kind = m.group(1)
    m = re.search(r'int (\w+) = (0x7f[0-9a-f]{6});', line)
    if m and kind != 'styleable':
        ids[(kind, m.group(1))] = m.group(2)
defined = set()
tags = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'attr': 'attr',
        'string-array': 'array', 'integer-array': 'array', 'array': 'array', 'drawable': 'drawable'}
for root in sys.argv[1:]:
    for d in sorted(os.listdir(root)):
        kind = d.split('-')[0]
        for f in sorted(os.listdir(os.path.join(root, d))):
            if f == 'public.xml':
                continue
            if kind != 'values':
                defined.add((kind, f.split('.')[0]))
                continue
            text = open(os.path.join(root, d, f), encoding='utf-8').read()
            for tag, attrs in re.findall(r'<([\w-]+)\s([^>]*)>', text):
                name = re.search(r'\bname="([\w.:]+)"', attrs)
                if not name:
                    continue
                name = name.group(1)
                if tag == 'item':
                    t = re.search(r'\btype="(\w+)"', attrs)
                    if t:
                        defined.add((t.group(1), name))
                elif tag == 'attr':
                    if not name.startswith('android:'):
                        defined.add(('attr', name))
                elif tag in tags:
                    defined.add((tags[tag], name))
out = ['<?xml version="1.0" encoding="utf-8"?>', '<!-- Written by aapt.sh: the ids of the committed R.java. -->', '<resources>']
top = {}
for (kind, name), value in ids.items():
    top[kind] = max(top.get(kind, 0), int(value, 16))
for (kind, name) in sorted(defined):
    key = (kind, name.replace('.', '_'))
    if key in ids:
        value = ids[key]
    elif kind in top:
        # Not in R.java: a resource only res/ uses gets an id past R's, so none takes R's gaps.
        top[kind] += 1
        value = '0x%08x' % top[kind]
    else:
        continue
    out.append('    <public type="%s" name="%s" id="%s" />' % (kind, name, value))
out.append('</resources>')
open('src/main/res/values/public.xml', 'w', encoding='utf-8').write('\n'.join(out) + '\n')
PY
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
S=()
for d in $RES; do S+=(-S "$d"); done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${S[@]}" "${ASSETS[@]}" -I $FW \
	-F $T/resources.ap_ -J $T/generated-sources/aapt \
	--extra-packages se.emilsjolander.stickylistheaders:com.handmark.pulltorefresh.library:com.pelvofen.tools
rm -f $T/generated-sources/aapt/com/lanrelor/changhai/hospital/R.java
