#!/bin/bash
# Builds the app with Capacitor's source and resources, then runs its tests under Robolectric.
set -e
T=target C=node_modules/@capacitor/android/capacitor/src/main
mkdir -p $T/aar $T/res $T/gen $T/classes/com/android/tools
mvn -q dependency:copy-dependencies -DoutputDirectory=$T/lib
R= P= CP=$(echo $T/lib/*.jar | tr ' ' :)
for a in $T/lib/*.aar $C; do
  d=$a; [ $a = $C ] || { d=$T/aar/$(basename $a .aar); unzip -qo $a -d $d; CP=$CP:$d/classes.jar
    P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -d'"' -f2); }
  [ -d $d/res ] && { z=$T/res/$(basename $d).zip; aapt2 compile --dir $d/res -o $z; R="$R -R $z"; }
done
aapt2 link $R --auto-add-overlay --manifest src/main/AndroidManifest.xml -I $T/lib/android-all-*.jar \
  -A $C/assets -A src/main/assets --java $T/gen --custom-package com.getcapacitor.android \
  --extra-packages ${P#:} -o $T/app.apk
javac -d $T/classes -cp $CP $(find src/*/java $C/java $T/gen -name '*.java')
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' $PWD/$T/app.apk $PWD/src/main/AndroidManifest.xml \
  > $T/classes/com/android/tools/test_config.properties
java -cp $T/classes:$CP org.junit.runner.JUnitCore org.taltanex.kabapp.MainActivityTest
