#!/usr/bin/env bash
# The start: builds if needed, then runs the app under Robolectric (host.Phone) with the backend
# stand-in on a loopback port. Reads one user action a line from standard input and prints the
# screen after each; build output goes to standard error.
set -euo pipefail
cd "$(dirname "$0")/.."
stamp=target/.start-built
if [ ! -d target/test-classes ] || [ ! -f "$stamp" ] \
        || [ -n "$(find pom.xml tools/android-prepare.sh src stubs -newer "$stamp" -print -quit)" ]; then
    mvn -q -B -DskipTests test-compile >&2 </dev/null
    touch "$stamp"
fi
if [ ! -f target/cp.txt ] || [ pom.xml -nt target/cp.txt ]; then
    mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test >&2 </dev/null
fi
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED \
    -cp "target/test-classes:target/classes:$(cat target/cp.txt)" host.Phone
