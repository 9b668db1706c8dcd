package com.norvevik.freemarker.renderer.resolvehost;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 현재 활성화 요청을 이용해 호스트를 결정한다. {@link RequestContextHolder}는 사용가능한 context를
 * {@link HttpServletRequest}와 함께 반드시 포함한다.
 * 결과는 "scheme://serverName:port" 형식이며, 포트가 0 이하이면 포트 부분은 생략된다.
 */
@Component
public class HttpServletRequestHostResolver implements HostResolver {

    private static final Logger LOGGER = LoggerFactory.getLogger(HttpServletRequestHostResolver.class);

    @Override
    public String resolveHost() {
        HttpServletRequest request = getCurrentRequest();

        String scheme = request.getScheme();
        String serverName = request.getServerName();
        int serverPort = request.getServerPort();
        String colon = serverPort > 0 ? ":" : "";
        String port = serverPort > 0 ? Integer.valueOf(serverPort).toString() : "";

        String host = StringUtils.join(new String[] { scheme, "://", serverName, colon, port });

        LOGGER.info("resolved host from http request: {}", host);

        return host;
    }

    private HttpServletRequest getCurrentRequest() {
        RequestAttributes requestAttributes = RequestContextHolder.getRequestAttributes();
        // Throws NullPointerException when no request is bound to the thread, for example outside
        // request handling.
        Validate.notNull(requestAttributes, "current request is null, via RequestContextHolder");

        // Throws IllegalArgumentException for non-servlet attributes, so the cast below cannot
        // fail.
        Assert.isInstanceOf(ServletRequestAttributes.class, requestAttributes);
        HttpServletRequest servletRequest = ((ServletRequestAttributes) requestAttributes).getRequest();
        Validate.notNull(servletRequest, "HttpServletRequest is null");

        return servletRequest;
    }
}
