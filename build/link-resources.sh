#!/usr/bin/env bash
# Run by Maven (generate-sources, after copy-dependencies put the AARs in target/aars/{main,test}):
#  1. unpacks every AAR into target/aar/<name>; its classes.jar and libs/*.jar go into target/classes
#     (test-only AARs such as Robolectric's androidx.test ones into target/test-classes);
#  2. copies the libraries' res into target/lib-res, rewriting there what aapt v1 rejects (<id> tags, a format on
#     android: attrs, android:lStar in core's ColorStateListItem, @id references to ids declared elsewhere,
#     material's two drawables with inline <aapt:attr>);
#  3. links src/main/AndroidManifest.xml + src/main/res (+ src/main/assets) + the library res with Debian's aapt
#     into target/resources.ap_ (the app's own R.java goes to target/r-app, which is not compiled);
#  4. writes each library package's R class into target/generated-sources/r (build/r_classes.py).
# Run alone (once `mvn generate-sources` has copied the AARs): bash build/link-resources.sh
# (MANIFEST=..., RES=..., ASSETS=... link other files.)
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MANIFEST=${MANIFEST:-src/main/AndroidManifest.xml}
RES=${RES:-src/main/res}
ASSETS=${ASSETS:-src/main/assets}

rm -rf $T/aar $T/lib-res $T/r-app $T/r-txt $T/generated-sources/r
mkdir -p $T/aar $T/lib-res $T/r-app $T/r-txt $T/generated-sources/r $T/classes $T/test-classes

# 1. classes
for a in $T/aars/test/*.aar; do
  n=$(basename "$a" .aar)
  unzip -q -o "$a" -d $T/aar/$n
  out=$T/test-classes; [ -f $T/aars/main/$n.aar ] && out=$T/classes
  for j in $T/aar/$n/classes.jar $T/aar/$n/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d $out; fi
  done
done

# 2. library res, rewritten on the copies for aapt v1
libs=()
for a in $T/aars/main/*.aar; do
  n=$(basename "$a" .aar)
  [ -n "$(ls -A $T/aar/$n/res 2>/dev/null)" ] || continue
  cp -r $T/aar/$n/res $T/lib-res/$n
  libs+=("$n")
done
find $T/lib-res -path '*/values*/*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e '/<attr name="android:lStar"\/>/d' {} +
find $T/lib-res -path '*/layout*/*.xml' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
for f in $T/lib-res/material-*/drawable/avd_show_password.xml $T/lib-res/material-*/drawable/avd_hide_password.xml; do
  [ -f "$f" ] || continue
  icon=design_ic_visibility; [[ $f == *hide* ]] && icon=design_ic_visibility_off
  printf '<animated-vector xmlns:android="http://schemas.android.com/apk/res/android" android:drawable="@drawable/%s"/>\n' $icon > "$f"
done

# 3. link
args=(package -f -m -M "$MANIFEST" -I $FRAMEWORK -S "$RES")
for n in "${libs[@]}"; do args+=(-S $T/lib-res/$n); done
[ -d "$ASSETS" ] && args+=(-A "$ASSETS")
aapt "${args[@]}" --auto-add-overlay -F $T/resources.ap_ -J $T/r-app --output-text-symbols $T/r-txt

# 4. library R classes
python3 build/r_classes.py $T/r-txt/R.txt $T/generated-sources/r "${libs[@]/#/$T/aar/}"
