#!/usr/bin/env bash
# Builds the app and runs its tests under Robolectric.
set -eu
cap=node_modules/@capacitor/android/capacitor/src/main
rm -rf target && mkdir -p target/aar
mvn -q dependency:copy -Dartifact=org.apache.ivy:ivy:2.5.2 -DoutputDirectory=target
java -jar target/ivy-2.5.2.jar -ivy ivy.xml -types jar aar bundle -cachepath target/path
aapt2 compile --dir $cap/res -o target/aar/capacitor.zip
cp=target/classes packages=com.getcapacitor.android
for jar in $(tr : ' ' < target/path); do
  if [[ $jar == *.aar ]]; then
    aar=target/aar/$(basename $jar .aar)
    unzip -q $jar -d $aar
    jar=$aar/classes.jar
    [ -d $aar/res ] && aapt2 compile --dir $aar/res -o $aar.zip
    packages=$packages:$(grep -o 'package="[^"]*' $aar/AndroidManifest.xml | cut -c10-)
  fi
  cp=$cp:$jar
done
aapt2 link -I $(grep -o '[^:]*android-all[^:]*' target/path) --manifest src/main/AndroidManifest.xml -A src/main/assets \
  target/aar/*.zip -o target/app.apk --java target/gen --extra-packages $packages
rm target/gen/com/ixmerel/app/R.java
javac -d target/classes -cp $cp $(find src $cap/java target/gen -name '*.java')
java -cp $cp:src/test/resources org.junit.runner.JUnitCore com.ixmerel.app.MainActivityTest
