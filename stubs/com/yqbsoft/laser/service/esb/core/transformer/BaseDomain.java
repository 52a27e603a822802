// Stand-in for the laser framework's BaseDomain, the base class of the domain beans.
package com.yqbsoft.laser.service.esb.core.transformer;

public class BaseDomain {
}
