#!/bin/sh
# Debian's aapt makes R (the app's and the AARs') and target/resources.ap_ for Robolectric.
set -e
cd "$(dirname "$0")"
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] ||
  { echo "aapt.sh: needs Debian's packages: apt-get install aapt android-framework-res" >&2; exit 1; }
rm -rf target/aar target/generated-sources/r
mkdir -p target/aar target/classes target/generated-sources/r
res="-S src/main/res" pkgs=""
for aar in $(tr ':' ' ' < target/aars.txt); do
  d=target/aar/$(basename "$aar" .aar)
  unzip -q "$aar" -d "$d"
  unzip -qo "$d/classes.jar" -d target/classes
  [ -n "$(ls "$d/res" 2>/dev/null)" ] || continue
  # aapt v1 knows <item type="id" name=.../> but not the newer <id name=.../>
  grep -rl '<id name=' "$d/res" | xargs -r sed -i 's/<id name=/<item type="id" name=/'
  res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)"
done
aapt package -f -m --auto-add-overlay -I $FW -M src/main/AndroidManifest.xml $res \
  --extra-packages "${pkgs#:}" -J target/generated-sources/r -F target/resources.ap_ \
  --min-sdk-version 21 --target-sdk-version 34
