/*
 * Lets picocli get its command objects from the Spring context so they receive injected
 * dependencies; types without a bean fall back to picocli's default reflective factory.
 */
package at.mana.cli;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import picocli.CommandLine;

@Component
public class SpringAwareBeanFactory implements CommandLine.IFactory {
	private final BeanFactory beanFactory;

	@Autowired
	public SpringAwareBeanFactory(BeanFactory beanFactory) {
		this.beanFactory = beanFactory;
	}

	@Override
	public <K> K create(Class<K> aClass) throws Exception {
		if (beanFactory != null) {
			try {
				return beanFactory.getBean(aClass);
			} catch (BeansException e) {
				return CommandLine.defaultFactory().create(aClass);
			}
		} else {
			return CommandLine.defaultFactory().create(aClass);
		}
	}
}
