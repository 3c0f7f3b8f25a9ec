#!/usr/bin/env bash
# Builds the app and runs all tests; installs the Debian packages the build needs when they are missing.
# usage: bash run.sh            (all tests)
#        bash run.sh start      (starts the API stand-in and launches the app's launcher under Robolectric)
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null \
   || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi
if [ "${1:-}" = start ]; then
  exec mvn -q -B test -Dtest=AppStartTest -Dsurefire.failIfNoSpecifiedTests=false -Dmall.start=true
fi
mvn -B test
