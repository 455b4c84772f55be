JUNIT = /usr/share/java/junit4.jar

all:
	mkdir -p target/classes
	aapt2 compile --dir src/main/res -o target/res.zip
	aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml --output-text-symbols target/R.txt -o target/app.apk target/res.zip
	javac -d target/classes -cp $(JUNIT) $$(find src -name '*.java')

test: all
	java -cp target/classes:$(JUNIT) org.junit.runner.JUnitCore com.obratro.parking.prado.car.RTest
