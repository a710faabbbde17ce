#!/usr/bin/env bash
# Does for Maven what Android's Gradle plugin would: unpacks the AARs and jars that the dependency
# plugin copied to target/libs (main ones into target/classes, test ones into target/test-classes),
# links the app's resources and theirs with Debian's aapt, compiles the libraries' R classes and
# writes the test_config.properties through which Robolectric finds the manifest and resources.
set -euo pipefail
cd "$(dirname "$0")"
t=target
res=() packages=()
for kind in main test; do
  classes=$t/classes
  [ $kind = main ] || classes=$t/test-classes
  mkdir -p "$classes"
  for lib in "$t/libs/$kind"/*; do
    if [[ $lib == *.aar ]]; then
      dir=$t/aar/$(basename "$lib" .aar)
      rm -rf "$dir" && mkdir -p "$dir"
      unzip -q "$lib" -d "$dir"
      unzip -qo "$dir/classes.jar" -d "$classes"
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
      if [ -d "$dir/res" ]; then
        # aapt v1 wants ids as items, and knows no resource newer than Android 10's.
        rm -rf "$dir"/res/*-v3[0-9]*
        find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i \
          -e 's/<id name=/<item type="id" name=/g' -e '/android:lStar/d' {} +
        res+=(-S "$dir/res")
      fi
    else
      unzip -qo "$lib" -d "$classes"
    fi
  done
  find "$classes" -name module-info.class -delete
done

rm -rf $t/r && mkdir -p $t/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/r -F $t/app.ap_ \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
# The app's own R.java is committed, and public.xml gives its resources the same ids.
rm -r $t/r/com/braneVex
javac -nowarn -d $t/classes $(find $t/r -name R.java)

config=$t/test-classes/com/android/tools
mkdir -p $config
cat > $config/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/app.ap_
android_custom_package=com.braneVex.helloandroid
END
