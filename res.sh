#!/bin/bash
# Build step: the AARs' classes into target/classes, all resources linked by aapt (R in target/gen, app.ap_).
set -e
cd target
mkdir -p gen classes/com/android/tools
for a in $(find aar -name '*.aar'); do
    d=${a%.aar}
    unzip -qo $a -d $d
    for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d classes; done
    if [ -n "$(ls -A $d/res 2>/dev/null)" ]; then
        S="$S -S $d/res"
        P="$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
    fi
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk -M ../src/main/AndroidManifest.xml \
    -S ../src/main/res $S --custom-package com.talvonex.hry --extra-packages ${P#:} -J gen -F app.ap_
printf 'android_resource_apk=%s/app.ap_\nandroid_custom_package=com.talvonex.hry\n' $PWD > classes/com/android/tools/test_config.properties
