set -e
npm ci -s
mvn -q dependency:copy-dependencies -DoutputDirectory=build/lib
cd build
M=../src/main
C=../node_modules/@capacitor/android/capacitor/src/main
S="-S $M/res"
for a in lib/*.aar; do d=${a%.aar}; unzip -qo $a -d $d; [ -d $d/res ] && S="$S -S $d/res"; P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-); done
sed -i 's/<id name/<item type="id" name/' lib/*/res/values/values.xml
T=classes/com/android/tools
mkdir -p gen $T
aapt package -f -m -J gen -M $M/AndroidManifest.xml $S -S $C/res --auto-add-overlay -A $M/assets -A $C/assets -I lib/android-all-*.jar -F app.ap_ --custom-package com.getcapacitor.android --extra-packages $P
CP="lib/*:$(echo lib/*/classes.jar | tr ' ' :):classes"
javac -d classes -cp "$CP" $(find ../src/*/java $C/java gen -name *.java)
printf "android_merged_manifest=$M/AndroidManifest.xml\nandroid_resource_apk=app.ap_" > $T/test_config.properties
java -cp "$CP" org.junit.runner.JUnitCore org.velritro.app.MainActivityTest
