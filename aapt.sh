#!/bin/bash
# Run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied to target/aars,
# puts their classes into target/classes, links their res with the app's into target/app.apk (read by
# Robolectric) with every id of the committed R.java pinned, and compiles the libraries' R classes.
set -e
T=target; C=$T/classes; G=$T/gen; F=$T/flat
rm -rf $G $F; mkdir -p $C $G $F
link=
for aar in $T/aars/*.aar; do
  n=$(basename $aar .aar); d=$T/aars/$n
  rm -rf $d; unzip -qo $aar -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $C -x 'META-INF/*'
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ "$p" = androidx.cardview ] || link="$link --extra-packages $p"
  if [ -d $d/res ]; then aapt2 compile --dir $d/res -o $F/$n.zip; link="$link -R $F/$n.zip"; fi
done
aapt2 compile --dir src/main/res -o $F/app.zip
awk '/class [a-z]+ *\{/ { t = $5 }
  / int [A-Za-z0-9_]+ = / && t != "styleable" { n = $5; v = $7; sub(";", "", v)
    if (t == "style") gsub("_", ".", n)
    if (v !~ /^0x/) v = sprintf("0x%08x", v)
    print "pc.hh85.com:" t "/" n " = " v }' src/main/java/pc/hh85/com/R.java src/main/java/androidx/cardview/R.java > $T/ids.txt
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay --stable-ids $T/ids.txt -o $T/app.apk --java $G $link -R $F/app.zip
rm $G/pc/hh85/com/R.java
javac -d $C $(find $G -name R.java)
