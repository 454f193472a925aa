#!/bin/sh
# Unpacks each AAR that Maven copied to target/aar: its classes.jar goes into target/classes, its
# res folder to aapt, which writes R for the app and every AAR package, and the resource apk that
# Robolectric reads.
set -e
cd target
mkdir -p classes generated-sources/r
res=""
packages=""
for aar in aar/*.aar; do
    dir="${aar%.aar}"
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -d classes -x 'META-INF/*'
    fi
    if [ -d "$dir/res" ]; then
        res="$res -S target/$dir/res"
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        packages="$packages${packages:+:}$package"
    fi
done
cd ..
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$packages" -J target/generated-sources/r -F target/resources.ap_
