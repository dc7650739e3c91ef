#!/usr/bin/env bash
# Starts the app as its user would: builds, then runs the launcher activity under Robolectric
# against the stub shop server (AppRunner). Commands come as arguments or on standard input.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt </dev/null >&2
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED \
    -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" \
    com.miradex.medicine_mall.AppRunner "$@"
