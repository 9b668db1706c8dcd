/*
 * Scans this package once for the HostResolver bean, then drives it with mock requests bound to
 * the test thread through RequestContextHolder. The tests check the returned scheme-host-port
 * string and the exception raised when no request is bound.
 */
package com.norvevik.freemarker.renderer.resolvehost;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 컴포넌트 스캔으로 얻은 {@link HostResolver}를 검사한다.
 */
public class HttpServletRequestHostResolverTest {

    private static final HostResolver RESOLVER = new AnnotationConfigApplicationContext(
            HostResolver.class.getPackage().getName()).getBean(HostResolver.class);

    @After
    public void reset() {
        // Clears the thread-bound request after each test, so a request left by resolvesHost
        // cannot reach throwsWithoutRequest, which needs none bound.
        RequestContextHolder.resetRequestAttributes();
    }

    private String resolve(String scheme, int port) {
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.setScheme(scheme);
        request.setServerName("example.com");
        request.setServerPort(port);
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
        return RESOLVER.resolveHost();
    }

    @Test
    public void resolvesHost() {
        assertEquals("https://example.com:8443", resolve("https", 8443));
        // Port 0 is expected to give no port suffix, while https with port 8443 keeps its ":8443".
        assertEquals("http://example.com", resolve("http", 0));
    }

    @Test(expected = NullPointerException.class)
    public void throwsWithoutRequest() {
        RESOLVER.resolveHost();
    }
}
