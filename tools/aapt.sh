#!/bin/bash
# Run by pom.xml: unpacks the AARs, puts their classes on the class paths and makes R with Debian's aapt.
set -e
shopt -s nullglob
T=target
mkdir -p $T/aar $T/aar-test $T/aar-ids/res/values $T/assets $T/generated-sources/aapt $T/test-classes/com/android/tools
# The AARs of tools/aars.txt, each alone: Maven can't follow their own dependencies (their POMs name AARs as jars)
if [ ! -d $T/aar-files ]; then
  items=$(sed -E 's#(.*):(.*):(.*)#<artifactItem><groupId>\1</groupId><artifactId>\2</artifactId><version>\3</version><type>aar</type></artifactItem>#' tools/aars.txt)
  echo "<project><modelVersion>4.0.0</modelVersion><groupId>aars</groupId><artifactId>aars</artifactId><version>1</version><build><plugins><plugin>
<artifactId>maven-dependency-plugin</artifactId><version>3.6.1</version><configuration><outputDirectory>aar-files</outputDirectory>
<artifactItems>$items</artifactItems></configuration></plugin></plugins></build></project>" > $T/aars.xml
  mvn -q -B -f $T/aars.xml dependency:copy
fi
for f in $T/aar-files/*.aar; do d=$T/aar/$(basename $f .aar); [ -d $d ] || unzip -qo $f -d $d; done
for j in $T/aar/*/classes.jar $T/aar/*/libs/*.jar; do unzip -qo $j -d $T/classes; done
for f in $T/aar-test-files/*.aar; do unzip -qo $f classes.jar -d $T/aar-test; unzip -qo $T/aar-test/classes.jar -d $T/test-classes; done
# aapt v1 reads neither the <id name=".."/> shorthand nor a format= on an android: attr in a styleable
perl -pi -e 's{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g; s{(<attr\s+)format="[^"]*"\s+(name="android:[^"]+")}{$1$2}g; s{(<attr\s+name="android:[^"]+")\s+format="[^"]*"}{$1}g' $T/aar/*/res/values*/*.xml
# every id of the AARs, declared up front: aapt v1 fails on an @id/x used before its @+id/x
{ echo '<resources>'; awk '$2=="id"{print "<item type=\"id\" name=\""$3"\"/>"}' $T/aar/*/R.txt | sort -u; echo '</resources>'; } > $T/aar-ids/res/values/ids.xml
cp -r src/main/assets/. $T/assets
packages=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aar/*/AndroidManifest.xml | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $(printf -- '-S %s ' $T/aar/*/res) -S $T/aar-ids/res \
  -A $T/assets --extra-packages $packages -J $T/generated-sources/aapt -F $T/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.seldetia.ying.pin\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
