/*
 * Spring configuration that scans this package tree for beans and reads classpath bff.properties
 * into the environment.
 */
package cn.com.qj.bff;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;

@Configuration
@ComponentScan
@PropertySource("classpath:bff.properties")
public class BffConfig {
}
