#!/usr/bin/env bash
# Run by the build (pom.xml) in target/: unpacks the AARs that Maven copied to aars/, puts their classes
# into classes/, and links their resources and the app's with aapt2 into R classes
# (generated-sources/r) and resources.ap_, which Robolectric reads through test_config.properties.
set -euo pipefail
app=$(cd .. && pwd)
rm -rf aar res-flat && mkdir -p aar res-flat classes generated-sources/r test-classes/com/android/tools
packages=()
for file in aars/*.aar; do
  name=$(basename "$file" .aar)
  unzip -qo "$file" -d "aar/$name"
  for jar in "aar/$name/classes.jar" "aar/$name"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d classes
  done
  if [ -d "aar/$name/res" ]; then
    aapt2 compile --dir "aar/$name/res" -o "res-flat/$name.zip"
    package=$(grep -o 'package="[^"]*"' "aar/$name/AndroidManifest.xml" | head -n 1 | cut -d '"' -f 2)
    # androidx.cardview's R is committed in src/main/java, with the ids that stable-ids.txt pins.
    [ "$package" = androidx.cardview ] || packages+=("$package")
  fi
done
aapt2 compile --dir "$app/src/main/res" -o app-res.zip
libraries=()
for zip in res-flat/*.zip; do libraries+=(-R "$zip"); done
aapt2 link --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  --manifest "$app/src/main/AndroidManifest.xml" --java generated-sources/r \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" --stable-ids "$app/src/main/stable-ids.txt" \
  -o resources.ap_ "${libraries[@]}" -R app-res.zip
cat > test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$app/src/main/AndroidManifest.xml
android_resource_apk=$PWD/resources.ap_
android_custom_package=com.garmelia.recipe_app_gujarati
END
