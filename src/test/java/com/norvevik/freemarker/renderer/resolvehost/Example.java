/*
 * Builds a mock servlet request from three command-line arguments (scheme, server name, port) and
 * binds it to the current thread. It then scans this package with Spring and prints what the
 * resulting HostResolver bean returns.
 */
package com.norvevik.freemarker.renderer.resolvehost;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 인자(scheme, serverName, port)로 만든 요청의 호스트를 출력하는 예제이다.
 */
public class Example {

    public static void main(String[] args) {
        // Bind the request as the servlet container and Spring would
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.setScheme(args[0]);
        request.setServerName(args[1]);
        // Fewer than three arguments throw ArrayIndexOutOfBoundsException, and a non-numeric port
        // throws NumberFormatException before any request is bound.
        request.setServerPort(Integer.parseInt(args[2]));
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));

        String pkg = Example.class.getPackage().getName();
        System.out.println(new AnnotationConfigApplicationContext(pkg).getBean(HostResolver.class).resolveHost());
    }
}
