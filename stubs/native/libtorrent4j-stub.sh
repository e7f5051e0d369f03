#!/usr/bin/env bash
# Stand-in for libtorrent4j's native library (libtorrent4j.so) on machines for which Maven Central serves
# none (Linux on Arm). Built there by the pom's "no-libtorrent4j-native" profile: a JNI library with every
# native method of org.libtorrent4j.swig.libtorrent_jni, made from the jar. The SWIG constant getters
# (*_get) answer 0, and the number of alert types the number of alerts that the jar's table holds, so the
# classes load and the app starts; every other call throws
# UnsupportedOperationException, so the torrent engine can't start there.
# Usage: libtorrent4j-stub.sh LIBTORRENT4J_JAR OUTPUT.so
set -e
jar=$1
out=$2
mkdir -p "$(dirname "$out")"
src="${out%.so}.c"
jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
alerts=$(javap -c -p -cp "$jar" org.libtorrent4j.alerts.Alerts | grep -c aastore)
{
  echo '#include <jni.h>'
  javap -p -s -cp "$jar" org.libtorrent4j.swig.libtorrent_jni | awk -v alerts="$alerts" '
    / native / {
      name = $0; sub(/\(.*/, "", name); sub(/.* /, "", name)
      getline; r = $0; sub(/.*\)/, "", r); r = substr(r, 1, 1)
      if (seen[name]++) next
      t = r == "V" ? "void" : r == "Z" ? "jboolean" : r == "B" ? "jbyte" : r == "C" ? "jchar" : r == "S" ? "jshort" : r == "I" ? "jint" : r == "J" ? "jlong" : r == "F" ? "jfloat" : r == "D" ? "jdouble" : "jobject"
      m = name; gsub(/_/, "_1", m)
      body = name ~ /_get$/ || name == "swig_module_init" ? "" : "(*e)->ThrowNew(e, (*e)->FindClass(e, \"java/lang/UnsupportedOperationException\"), \"no libtorrent4j native library for this machine\"); "
      printf "JNIEXPORT %s JNICALL Java_org_libtorrent4j_swig_libtorrent_1jni_%s(JNIEnv *e, jclass c) { %s%s}\n", t, m, body, t == "void" ? "" : "return " (name == "num_alert_types_get" ? alerts : 0) "; "
    }'
} > "$src"
gcc -shared -fPIC -I"$jdk/include" -I"$jdk/include/linux" -o "$out" "$src"
