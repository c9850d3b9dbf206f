#!/usr/bin/env bash
# Unpacks each AAR copied to target/aar: its res and manifest stay in target/aars/<name> for aapt,
# its classes (and META-INF/*.kotlin_module) go into target/classes, the content of this jar.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aars && mkdir -p aars classes
for aar in aar/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -qo "$aar" -d "aars/$name"
  for jar in "aars/$name/classes.jar" aars/"$name"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" '*.class' 'META-INF/*.kotlin_module' -d classes 2>/dev/null || true
  done
  if [ -d "aars/$name/res" ]; then
    # Debian's aapt v1 does not read some newer library XML: rewrite those forms.
    find "aars/$name/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e '/<declare-styleable/,/<\/declare-styleable>/ { s#<attr format="[^"]*" name="android:#<attr name="android:#g; s#(<attr name="android:[^"]*") format="[^"]*"#\1#g; }' {} +
    find "aars/$name/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
done
