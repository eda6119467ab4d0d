set -e
mvn -q test-compile
# stable ids from R.java, so the packed ids are its own
awk '/class [a-z]+ /{t=$5}/int/{sub(";","");printf "com.renrania.books101533:%s/%s = 0x%x\n",t,$4,$6}' src/main/java/com/renrania/books101533/R.java > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link target/res.zip -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt -o target/app.apk
unzip -p ~/.m2/repository/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar > target/monitor.jar
unzip -oq target/monitor.jar -d target/test-classes
mvn test
