#!/usr/bin/env bash
# The start command: launches the app in Robolectric with the backend stand-in and plays the bridge
# calls of the file given, one a line (e.g. CommonBridge.getEcpmTotal ""). A second argument saves a
# PNG of the top window there.
set -euo pipefail
calls=$(realpath "$1")
png=${2:+$(realpath -m "$2")}
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -q && apt-get install -y -q aapt android-framework-res
fi
mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dcalls="$calls" -Dpng="$png" 2>&1 \
  | sed 's/\x1b\[[0-9;]*m//g' | grep -v '^\[\|^\s*$' || true
