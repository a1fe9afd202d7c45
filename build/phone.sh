#!/usr/bin/env bash
# The program's start: builds the app, then runs the server stand-in and the app from its launcher under
# Robolectric, played by lines on standard input (see README).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt </dev/null >&2
exec java --add-opens=java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -Dport="${PORT:-8686}" \
  -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" com.obnoria.cloudbusiness.PhoneRun
