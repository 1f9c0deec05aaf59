#!/usr/bin/env bash
# The start command: launches the app in Robolectric with the backend stand-in and plays the lines of the
# calls file given (README). A second argument that does not start with "-" saves a PNG of the top window
# there; the arguments after go on to Maven (settings, e.g. -Dcsj.appId=5001234). Maven's errors are shown,
# and a failed build or line exits non-zero.
set -euo pipefail
calls=$(realpath "$1")
shift
png=
if [ $# -gt 0 ] && [[ $1 != -* ]]; then
  png=${1:+$(realpath -m "$1")}
  shift
fi
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -q && apt-get install -y -q aapt android-framework-res
fi
mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dcalls="$calls" -Dpng="$png" "$@" 2>&1 \
  | sed -e 's/\x1b\[[0-9;]*m//g' -e '/^Invalid ID 0x/d' -e '/^\[Robolectric\] WARN/d' -e '/^\s*at /d' \
        -e '/^\s*\.\.\. [0-9]* more$/d' -e '/^\s*$/d' -e '/^\[ERROR\] *$/d' \
        -e '/^\[ERROR\] \(Please refer\|To see the full\|Re-run Maven\|For more information\|\[Help 1\]\|-> \[Help 1\]\)/d'
