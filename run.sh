#!/usr/bin/env bash
# Starts the card maker: builds if needed, starts the stand-in servers (stubs/server), runs the program with
# JavaFX on the module path and the host names pointed at this machine, and stops the servers when it ends.
# Arguments pass on to the program (-search <text>, -create <id> <atk> <def> <level> <attribute id> <template id> <special value>).
set -euo pipefail
cd "$(dirname "$0")"
if [ ! -f target/cp.txt ] || [ -n "$(find src stubs pom.xml -newer target/cp.txt -print -quit)" ]; then
  mvn -B -q compile dependency:build-classpath -Dmdep.includeScope=runtime -Dmdep.outputFile=target/cp.txt
  touch target/cp.txt
fi
fx=$(tr ':' '\n' < target/cp.txt | grep '/org/openjfx/' | paste -sd: -)
cp=target/classes:$(tr ':' '\n' < target/cp.txt | grep -v '/org/openjfx/' | paste -sd: -)
java -cp "$cp" standin.StandInServer & server=$!
trap 'kill $server 2>/dev/null || true' EXIT
for _ in $(seq 100); do
  (exec 3<>/dev/tcp/127.0.0.1/443) 2>/dev/null && [ -f target/standin/keystore.p12 ] && break
  sleep 0.2
done
java --module-path "$fx" --add-modules javafx.controls,javafx.web,javafx.swing \
  -Djdk.net.hosts.file=stubs/hosts -Djavax.net.ssl.trustStore=target/standin/keystore.p12 \
  -Djavax.net.ssl.trustStorePassword=changeit -cp "$cp" anime.ygo.cm.main "$@"
