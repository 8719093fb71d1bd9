package at.mana.cli;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Starts the Spring context with the process arguments, which Runner hands to picocli, and exits
 * with the code that Runner reports. The scan covers the core and exec beans as well.
 */
@SpringBootApplication(scanBasePackages = "at.mana")
public class ManaCliApplication {
	public static void main(String[] args) {
		// SpringApplication.exit closes the context and returns the exit code reported by its
		// beans, which System.exit then passes to the process.
		System.exit(SpringApplication.exit(SpringApplication.run(ManaCliApplication.class, args)));
	}
}
