#!/bin/sh
# Makes the stand-in server's TLS key and the trust store that the JVM trusts it by, with the JDK's
# keytool (never committed): target/stub-tls/keystore.p12 (server key; its certificate names every
# host in stubs/hosts) and target/stub-tls/truststore.p12 (that certificate), both with the
# password "changeit". Use: sh stubs/server/make-cert.sh [output folder]
set -eu
root=$(cd "$(dirname "$0")/../.." && pwd)
out=${1:-$root/target/stub-tls}
hosts=$root/stubs/hosts
pass=changeit
if [ -f "$out/keystore.p12" ] && [ -f "$out/truststore.p12" ] && [ "$out/keystore.p12" -nt "$hosts" ]; then
  exit 0
fi
mkdir -p "$out"
rm -f "$out/keystore.p12" "$out/truststore.p12" "$out/stub.crt"
san="ip:127.0.0.1"
for h in $(sed -e 's/#.*//' "$hosts" | awk '{for (i = 2; i <= NF; i++) print $i}' | sort -u); do
  case "$h" in *_*) h="*.${h#*.}" ;; esac
  san="$san,dns:$h"
done
keytool -genkeypair -noprompt -alias stub -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=stub-server" -ext "SAN=$san" \
  -keystore "$out/keystore.p12" -storetype PKCS12 -storepass "$pass" -keypass "$pass" >/dev/null 2>&1
keytool -exportcert -rfc -noprompt -alias stub -keystore "$out/keystore.p12" -storetype PKCS12 \
  -storepass "$pass" -file "$out/stub.crt" >/dev/null 2>&1
keytool -importcert -noprompt -alias stub -file "$out/stub.crt" \
  -keystore "$out/truststore.p12" -storetype PKCS12 -storepass "$pass" >/dev/null 2>&1
echo "made $out/keystore.p12 and $out/truststore.p12"
