# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class path and
# makes R with Debian's aapt from the app's resources and theirs; then tells Robolectric where they are.
set -e
cd target; mkdir -p r classes test-classes/com/android/tools; S=; P=
for a in aars/*.aar; do
  d=aars/$(basename $a .aar); mkdir -p $d; (cd $d && jar xf ../$(basename $a))
  (cd classes && jar xf ../$d/classes.jar)
  if [ -d $d/res ]; then S="$S -S $d/res"; fi
  P="$P $(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S -A ../src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages $(echo $P | tr ' ' :) -J r -F resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.quiz.rafiqaltahadi\n' \
  $(dirname $PWD)/src/main/AndroidManifest.xml $PWD/resources.ap_ > test-classes/com/android/tools/test_config.properties
