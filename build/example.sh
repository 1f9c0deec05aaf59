#!/usr/bin/env bash
# The library example: runs launcher.LibraryExample in Robolectric, which calls each library part once as its
# caller would (AdManager's ads, the pay screen through its router, the pay events, the JS bridge, settings,
# statistics, NativeKvHandle, OuidManager, RestrictedContinuation, the adapters, WaterGameSDK.setAppCallbacks)
# and prints what comes back. Maven's errors show, and a failed build or call exits non-zero.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -q && apt-get install -y -q aapt android-framework-res
fi
mvn -q -B test -Dtest=LibraryExample 2>&1 | sed 's/\x1b\[[0-9;]*m//g; /^\[Robolectric\] WARN: Android SDK/d; /^Invalid ID 0x/d'
