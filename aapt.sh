#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks every resolved AAR, puts its classes into
# target/classes, and compiles the app's res/ with the AARs' res/ through Debian's aapt into R
# (for the app and each AAR package) and target/app.ap_, which Robolectric loads. The fonts the
# code loads from assets are copies of this machine's DejaVu fonts under the names it asks for.
# Usage: aapt.sh <target dir> <generated R dir>
set -euo pipefail
cd "$(dirname "$0")"
target=$1 gen=$2
unpacked=$target/aar
rm -rf "$unpacked" "$gen"
mkdir -p "$unpacked" "$gen" "$target/classes" "$target/assets/fonts"
while read -r name font; do
  cp "/usr/share/fonts/truetype/dejavu/$font.ttf" "$target/assets/fonts/$name.ttf"
done <<'FONTS'
Roboto-Medium DejaVuSans-Bold
SourceSansPro-Light DejaVuSans-ExtraLight
SourceSansPro-Regular DejaVuSans
SourceSansPro-Semibold DejaVuSansCondensed-Bold
FONTS
res_args=() packages=()
IFS=':' read -ra aars < "$target/aars.txt" || true
for aar in "${aars[@]}"; do
  dir=$unpacked/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$target/classes"; fi
  done
  package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)
  packages+=("$package")
  if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
done
extra=$(IFS=':'; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res_args[@]}" \
  -A "$target/assets" \
  --extra-packages "$extra" \
  -J "$gen" -F "$target/app.ap_"
